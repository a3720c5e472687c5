package app.callbacks;

import com.ixtevex.android.tv.ui.activity.SettingActivity;

import app.util.ToastUtil;

/**
 * Both overrides end in onRequestDone. The error path shows the message as a toast first.
 */
public final class SettingCallback extends com.bumptech.glide.f_2 {

    public final SettingActivity activity;

    public SettingCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(String msg) {
        ToastUtil.show(msg);
        SettingActivity.onRequestDone(activity);
    }

    @Override
    public void h() {
        SettingActivity.onRequestDone(activity);
    }
}
