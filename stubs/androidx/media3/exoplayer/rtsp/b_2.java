// Stand-in: a media3 RTSP callback type under its obfuscated name (the RTSP module is not in the build).
package androidx.media3.exoplayer.rtsp;

public final class b_2 {
    public interface a_2 {
    }
}
