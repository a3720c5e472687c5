// Stand-in: media3 internals under obfuscated names (library code merged into the app's tasks); only the members those tasks touch.
package audio;

public class AudioOutput {
    public static class TrackConfig {
        public int sampleRate;
    }

    public interface Listener {
    }
}
