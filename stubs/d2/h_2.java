// Stand-in: media3's audio renderer event listener under an obfuscated name.
package d2;

public interface h_2 {
    void f(i_2.a_2 config);

    void p(Exception error);

    /** Hands events to the listener on its handler. */
    class a_2 {
        public android.os.Handler a;
        public h_2 b;
    }
}
