/*
 * Runs after a cache task completes. It blanks the URL of PlayerManager's current site config,
 * saves the config, and has SettingActivity refresh its cache display.
 */
package app.callbacks;

import com.ixtevex.android.tv.ui.activity.SettingActivity;

import app.player.PlayerManager;
import app.model.SiteConfig;

public final class SettingCacheCallback extends ResultCallback {

    public final SettingActivity activity;

    public SettingCacheCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        SiteConfig site = PlayerManager.Holder.INSTANCE.current();
        site.setUrl("");
        site.save();
        activity.refreshCache();
    }
}
