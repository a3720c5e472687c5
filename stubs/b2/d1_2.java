// Stand-in: media3's playlist timeline under an obfuscated name.
package b2;

public class d1_2 extends q1.j0_2 {
    public Object[] m = new Object[0];
}
