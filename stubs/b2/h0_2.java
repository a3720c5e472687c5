// Stand-in: media3's ExoPlayer internals under an obfuscated name: a playback info update.
package b2;

public class h0_2 {
    public static class d_2 {
        public a1_2 b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;
    }
}
