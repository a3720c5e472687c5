// Stand-in: media3 internals under obfuscated names (library code merged into the app's tasks); only the members those tasks touch.
package audio;

public class AudioRenderer {
    public final AudioEventListener.EventDispatcher eventDispatcher = new AudioEventListener.EventDispatcher();

    public class SinkListener implements AudioOutput.Listener {
        public final AudioRenderer this$0 = AudioRenderer.this;
    }
}
