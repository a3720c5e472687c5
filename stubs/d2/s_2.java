// Stand-in: media3's audio renderer under an obfuscated name: its event dispatcher and sink listener.
package d2;

public class s_2 {
    public h_2.a_2 W0 = new h_2.a_2();

    public class b_2 implements i_2.d_2 {
        public final s_2 this$0 = s_2.this;
    }
}
