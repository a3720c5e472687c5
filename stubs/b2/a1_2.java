// Stand-in: media3's playback info under an obfuscated name.
package b2;

public class a1_2 {
    /** A media period id. */
    public static class Id {
        public boolean ad;

        public boolean c() {
            return ad;
        }
    }

    public q1.j0_2 a = new q1.j0_2();
    public Id b = new Id();
    public long d;
    public long r;
}
