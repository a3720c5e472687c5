// Stand-in: media3's log helper under its obfuscated name, handing on to android.util.Log.
package t1;

import android.util.Log;

public final class n_2 {
    public static void h(String tag, String message) {
        Log.w(tag, message);
    }
}
