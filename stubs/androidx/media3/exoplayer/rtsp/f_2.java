// Stand-in: a media3 RTSP step under its obfuscated name (the RTSP module is not in the build).
package androidx.media3.exoplayer.rtsp;

public class f_2 {
    public boolean done;

    public static void e(f_2 step) {
        step.done = true;
    }
}
