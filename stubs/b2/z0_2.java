// Stand-in: media3's media source list under its obfuscated name; the forwarding listener whose dispatcher the app's merged task reads.
package b2;

public class z0_2 {
    public p2.z_2 h = new p2.z_2();

    public static class a_2 {
        public z0_2 this$0;
    }
}
