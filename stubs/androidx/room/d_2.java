// Stand-in: Room's multi-instance invalidation client under its obfuscated name (Room is not in the build).
package androidx.room;

public class d_2 {
    public String a;
    public c_2 b;
    public int d;
    public c_2.c_3 e;
    public b_2 f;
    public Object g;

    /** The client's own observer, which is not told of its own changes. */
    public static class a extends c_2.c_3 {
    }
}
