package app.platform;

import android.os.Build;

/** The platform's API level. */
public final class Platform {
    public static int level = Build.VERSION.SDK_INT;
}
