/*
 * Runs when clearing finishes, cancelling any toast still showing and refreshing the cache display
 * on the settings screen.
 */
package app.callbacks;

import com.ixtevex.android.tv.ui.activity.SettingActivity;

import app.util.ToastUtil;

public final class SettingClearCallback extends ResultCallback {

    public final SettingActivity activity;

    public SettingClearCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        ToastUtil.cancel();
        activity.refreshCache();
    }
}
