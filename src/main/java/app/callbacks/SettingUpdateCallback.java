/*
 * Runs after an update finishes. It refreshes the settings cache display, then blanks and saves
 * the current site config's URL. If that site is not valid afterwards, the activity is asked to
 * select it.
 */
package app.callbacks;

import com.ixtevex.android.tv.ui.activity.SettingActivity;

import app.player.PlayerManager;
import app.model.SiteConfig;


public final class SettingUpdateCallback extends ResultCallback {

    public final SettingActivity activity;
    public SettingUpdateCallback(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onDone() {
        activity.refreshCache();
        SiteConfig videoSource = PlayerManager.Holder.INSTANCE.current();
        videoSource.setUrl("");
        videoSource.save();
        if (!videoSource.isValid()) {
            activity.selectSite(videoSource);
        }
    }
}
