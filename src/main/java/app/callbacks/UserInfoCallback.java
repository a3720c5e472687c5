/*
 * Handles the user-info response for Video1Activity: an error finishes the activity, while a
 * result is parsed into AdmUser and stored on it. A failed parse, a code other than 1 or missing
 * user data clears the saved user and refreshes; if the activity is still alive, it then shows
 * progress and runs VideoActivityTask with 5 in the background. A VIP value above 0 saves the user
 * and sets userLoaded. A non-VIP user is saved but falls through to the same refresh and
 * background task.
 */
package app.callbacks;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.lvdou.bean.AdmUser;
import com.ixtevex.android.tv.ui.activity.Video1Activity;

import app.home.SessionManager;
import app.util.ToastUtil;

public final class UserInfoCallback extends ResultCallback {

    private final Video1Activity activity;

    public UserInfoCallback(Video1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        // 获取用户信息失败，结束Activity
        activity.finish();
    }

    @Override
    public void onResult(String success) {
        // 解析用户信息
        activity.admUser = AdmUser.objectFromData(success);
        if (activity.admUser == null || activity.admUser.getCode() != 1 || activity.admUser.getData() == null || activity.admUser.getData().getUserinfo() == null) {
            SessionManager.saveUser(null);
            activity.refresh();
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                ToastUtil.showProgress(activity);
                App.runInBackground(new VideoActivityTask(activity, 5));
            }
            return;
        }

        // 保存用户信息
        activity.userInfo = activity.admUser.getData().getUserinfo();
        if (activity.userInfo != null) {
            // 保存到会话管理器
            SessionManager.saveUser(activity.admUser);

            // 检查VIP状态
            if (activity.userInfo.getVip() > 0) {
                if (!activity.player.isPlaying()) {
                    activity.refresh();
                }

                // 设置已加载用户信息标志
                activity.userLoaded = true;
                return;
            }
        }

        // Reached for a non-VIP user (vip 0 or below); unlike the failure path above, the saved
        // user is kept.
        activity.refresh();
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            ToastUtil.showProgress(activity);
            App.runInBackground(new VideoActivityTask(activity, 5));
        }
    }

}
