// Stand-in: emoji2's EmojiCompat under its obfuscated name; its init callback and config.
package androidx.emoji2.text;

public class c_2 {
    /** Told when loading failed. */
    public abstract static class h_2 {
        public abstract void a(Throwable throwable);
    }

    /** A config with its metadata loader. */
    public static class c_3 {
        public final f_2.b_2 a;

        public c_3(f_2.b_2 loader) {
            a = loader;
        }
    }
}
