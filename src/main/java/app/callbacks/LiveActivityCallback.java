package app.callbacks;

import com.ixtevex.android.tv.ui.activity.LiveActivity;

import app.util.ToastUtil;

public final class LiveActivityCallback extends com.bumptech.glide.f_2 {
    public final LiveActivity activity;

    public LiveActivityCallback(LiveActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the message as a toast.
     */
    @Override
    public final void d(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public final void h() {
        LiveActivity activity = this.activity;
        activity.onPlayerReady();
    }
}
