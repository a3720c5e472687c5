package startup;

import com.ixtevex.android.tv.App;

import app.dispatch.UiTaskRunnable;
import settings.Prefs;

/** Opens the live screen once at the start when the boot_live flag is set. */
public final class LiveLauncher {
    public static void check() {
        if (Prefs.getBoolean("boot_live", false)) App.runOnMainThread(new UiTaskRunnable(new LiveLauncher(), 17));
    }
}
