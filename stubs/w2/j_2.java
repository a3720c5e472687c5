// Stand-in: media3's video frame release helper under its obfuscated name; the display refresh fields and listener type.
package w2;

import android.view.Display;

public class j_2 {
    /** The display's frame period and the release offset, in nanoseconds. */
    public long k;
    public long l;

    public static final class c_2 {
        public interface a_2 {
            void a(Display display);
        }
    }
}
