// Stand-in: media3's audio sink implementation under an obfuscated name: its lock.
package d2;

public class p_2 {
    public static final Object h0 = new Object();
}
