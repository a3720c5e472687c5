package app.callbacks;

import com.ixtevex.android.tv.ui.activity.SettingActivity;

import app.util.ToastUtil;

/**
 * Both overrides end in onRequestDone. The error path shows the message as a toast first, and forgets the config in
 * use: one that can't be fetched (SettingCacheCallback), or one that was fetched but can't be read ("": SettingUpdateCallback,
 * which offers the stored configs again).
 */
public final class SettingCallback extends ResultCallback {

    public final SettingActivity activity;

    public SettingCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        boolean unreadable = msg == null || msg.isEmpty();
        ToastUtil.show(unreadable ? activity.getString(com.fsttaf.viq.R.string.error_config_get) : msg);
        SettingActivity.onRequestDone(activity);
        if (unreadable) new SettingUpdateCallback(activity).onDone();
        else new SettingCacheCallback(activity).onDone();
    }

    @Override
    public void onDone() {
        SettingActivity.onRequestDone(activity);
    }
}
