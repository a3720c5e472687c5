/*
 * Login callback for Video1Activity: an error is logged and its text shown as a toast, while
 * success logs the response, shows a success toast and refreshes the activity. The error path
 * leaves the activity untouched.
 */
package app.callbacks;

import android.util.Log;

import com.ixtevex.android.tv.ui.activity.Video1Activity;

import app.util.ToastUtil;

public final class VideoLoginCallback extends ResultCallback {

    private final Video1Activity activity;

    public VideoLoginCallback(Video1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        Log.d("TAG", "error: " + error);
        ToastUtil.show(error);
    }

    @Override
    public void onResult(String success) {
        Log.d("TAG", "success: " + success);
        ToastUtil.show("登录成功");
        activity.refresh();
    }

}
