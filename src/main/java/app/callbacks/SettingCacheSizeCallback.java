/*
 * Runs when a task completes and writes AppDatabase's formatted cache size into the settings
 * screen's cacheSize text.
 */
package app.callbacks;

import com.ixtevex.android.tv.db.AppDatabase;
import com.ixtevex.android.tv.ui.activity.SettingActivity;


public final class SettingCacheSizeCallback extends ResultCallback {

    public final SettingActivity activity;

    public SettingCacheSizeCallback(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onDone() {
        activity.binding.cacheSize.setText(AppDatabase.formatCacheSize());
    }
}
