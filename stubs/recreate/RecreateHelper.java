// Stand-in: androidx.core's activity recreator under an obfuscated name. From API 28 (always here) recreate() is used, so the
// reflective fields stay empty.
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreateHelper {
    public static Class<?> activityThreadClass;
    public static Method relaunchMethod;
    public static Method performStopMethod;
    public static Method performStopLegacyMethod;
    public static Field tokenField;
    public static Field mainThreadField;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean needsRelaunch() {
        return false;
    }

    /** Watches the activity being recreated. */
    public static class LifecycleCheck implements Application.ActivityLifecycleCallbacks {
        public final Activity activity;

        public LifecycleCheck(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityCreated(Activity a, Bundle state) {
        }

        /**
         * All events are ignored in this stub, unlike androidx, whose check notes the watched
         * activity being started and destroyed and may queue its stop on pause.
         */
        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
        }
    }
}
