package app.callbacks;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.db.AppDatabase;
import com.ixtevex.android.tv.ui.activity.SettingActivity;

/** Off the main thread: backs the database up now; the settings screen hears on the main thread. */
public final class SettingActionTask implements Runnable {
    public final SettingActivity activity;

    public SettingActionTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SettingCallback callback = new SettingCallback(activity);
        try {
            AppDatabase.backup();
            App.runOnMainThread(callback::onDone);
        } catch (Exception e) {
            App.runOnMainThread(() -> callback.onError(e.getMessage()));
        }
    }
}
