// Stand-in: emoji2's font request config under its obfuscated name; its metadata loader step.
package androidx.emoji2.text;

public class f_2 {
    public static class b_2 {
        public boolean loaded;
        public final Object d = new Object();
        public java.util.concurrent.ThreadPoolExecutor f;

        /** Loads the metadata, then tells the callback. */
        public void a(d_2 callback) {
            c();
        }

        /** Loads the emoji font's metadata. */
        public void c() {
            loaded = true;
        }
    }
}
