// Stand-in: media3's media source event dispatcher under its obfuscated name; the two events the app's merged task forwards.
package p2;

public class z_2 {
    public void J(int windowIndex, w_2.b_2 periodId, u_2 loadData) {
    }

    public void M(Integer windowIndex, w_2.b_2 periodId, u_2 loadData) {
    }
}
