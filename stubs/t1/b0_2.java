// Stand-in: media3's Util under its obfuscated name, handing on to media3's.
package t1;

import androidx.media3.common.util.Util;

public final class b0_2 {
    /** The platform's API level. */
    public static final int a_5 = android.os.Build.VERSION.SDK_INT;

    /** Milliseconds to microseconds. */
    public static long Z(long ms) {
        return Util.msToUs(ms);
    }
}
