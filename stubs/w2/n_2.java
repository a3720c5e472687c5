// Stand-in: media3's video renderer event listener under an obfuscated name.
package w2;

public interface n_2 {
    void c(String decoderName);

    class a_2 {
        public n_2 b;
    }
}
