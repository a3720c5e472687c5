// Stand-in: media3 internals under obfuscated names (library code merged into the app's tasks); only the members those tasks touch.
package audio;

public final class AudioPlayback {
    public static final Object LOCK = new Object();
}
