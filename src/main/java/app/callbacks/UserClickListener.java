/*
 * Handles clicks on the user screen by action code. Code 0 starts buying a membership package and
 * code 1 opens SettingNavActivity. Any other code opens the payment-problem web page on the host
 * that UrlHelper resolves.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.ui.activity.SettingNavActivity;
import com.ixtevex.android.tv.ui.activity.UserActivity;
import com.ixtevex.android.tv.ui.activity.WebActivity;

import app.dispatch.UiTaskRunnable;
import app.util.ToastUtil;
import app.home.SessionManager;
import app.home.UrlHelper;

public final class UserClickListener implements View.OnClickListener {

    public final UserActivity activity;
    public final int action;

    public UserClickListener(UserActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // A user who is not logged in gets a log-in-first toast and the login view, and
                // the method returns before any package request.
                if (!SessionManager.isLoggedIn()) {
                    ToastUtil.show("请先登录");
                    activity.showLogin();return;
                }else {
                    // A vip end time of exactly 88888888 is treated as permanent membership, so
                    // the user gets a toast and no package list is fetched.
                    if (activity.user.getVipendtime()==88888888L) {
                        ToastUtil.show("您已是永久会员");return;
                    } else {
                        //调用套餐弹窗

                        ToastUtil.showProgress(activity);
                        // The progress indicator is shown before UiTaskRunnable code 26 starts in
                        // the background.
                        App.runInBackground(new UiTaskRunnable(activity,26));//获取套餐列表

                    }
                }
                break;
            }
            case 1: {
                activity.startActivity(new Intent(activity, SettingNavActivity.class));
                break;
            }
            default: {
                WebActivity.start( activity,   UrlHelper.resolveHost("uploads/tvbox/web/payproblem.html"));
                break;
            }
        }
    }
}
