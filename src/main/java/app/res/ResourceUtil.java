/*
 * Reads strings and string arrays through the running App instance's resources, and screen size
 * from the system display metrics.
 */
package app.res;

import android.content.res.Resources;

import com.ixtevex.android.tv.App;

/** The app's strings, arrays and screen size. */
public final class ResourceUtil {
    /**
     * The args fill the string's format specifiers, as String.format would.
     */
    public static String getString(int id, Object... args) {
        return App.instance.getString(id, args);
    }

    public static String[] getStringArray(int id) {
        return App.instance.getResources().getStringArray(id);
    }

    /**
     * System resources give the whole display's pixels, not one window's.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
