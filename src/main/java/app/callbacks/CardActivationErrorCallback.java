/*
 * Handles the reply to a card-activation request. Each outcome first hides the loading indicator
 * on the main thread and then shows the server's message or the error as a toast.
 */
package app.callbacks;

import android.text.TextUtils;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.ui.activity.CardActivationActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.support.AppConfig;
import app.dispatch.UiTaskRunnable;
import app.util.ToastUtil;

public final class CardActivationErrorCallback extends ResultCallback {

    public final CardActivationActivity activity;

    public CardActivationErrorCallback(CardActivationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        App.runOnMainThread(AppConfig.hideLoadingTask);
        ToastUtil.show(msg);
    }

    @Override
    public void onResult(String response) {
        App.runOnMainThread(AppConfig.hideLoadingTask);
        // A null or empty reply stops here after the loading indicator is hidden, and no toast is
        // shown.
        if (response == null || TextUtils.isEmpty(response)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            ToastUtil.show(json.getString("msg"));
            // Only code 1 schedules UiTaskRunnable task 23 on this callback, 1500 ms after the
            // message toast.
            if (json.getInt("code") == 1) {
                App.runDelayed(new UiTaskRunnable(this, 23), 1500L);
            }
        } catch (JSONException e) {
            // Text that is not JSON, or a missing "msg" or "code" key, ends up here and is shown
            // with a failure prefix.
            ToastUtil.show("激活失败: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
