/*
 * A result callback for LiveActivity that shows any error message as a toast and calls the
 * activity's onPlayerReady when done.
 */
package app.callbacks;

import com.ixtevex.android.tv.ui.activity.LiveActivity;

import app.util.ToastUtil;

public final class LiveActivityCallback extends ResultCallback {
    public final LiveActivity activity;

    public LiveActivityCallback(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public final void onDone() {
        activity.onPlayerReady();
    }
}
