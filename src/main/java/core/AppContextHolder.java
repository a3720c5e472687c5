/*
 * Gives any code the application's context through one shared holder, whose weak reference does
 * not keep that context alive.
 */
package core;

import android.content.Context;

import java.lang.ref.WeakReference;

/** The application's base context, set in App.attachBaseContext. */
public final class AppContextHolder {
    public WeakReference<Context> contextRef;

    public static Context get() {
        // Returns null once the referenced context has been collected.
        return Holder.INSTANCE.contextRef.get();
    }

    public static final class Holder {
        public static final AppContextHolder INSTANCE = new AppContextHolder();
    }
}
