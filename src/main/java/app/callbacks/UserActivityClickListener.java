/*
 * Click handler for UserActivity entries, chosen by index. The entries are login, play history, a
 * payment tutorial web page, and the notice marquee, which opens a NoticeDialog.
 */
package app.callbacks;

import android.view.View;

import com.ixtevex.android.tv.ui.activity.HistoryActivity;
import com.ixtevex.android.tv.ui.activity.UserActivity;
import com.ixtevex.android.tv.ui.activity.WebActivity;

import dialog.NoticeDialog;
import app.home.SessionManager;
import app.home.UrlHelper;
import app.util.ToastUtil;

public final class UserActivityClickListener implements View.OnClickListener {

    public final int index;
    public final UserActivity activity;

    public UserActivityClickListener(UserActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                // Logged-out users get the login view. Logged-in users only get a toast pointing
                // to long press for logging out, because this click handles no logout.
                if (!SessionManager.isLoggedIn()) {
                    activity.showLogin();
                    return;
                } else {
                    ToastUtil.show("您已登录,长按可退出登录");
                    return;
                }
            case 1:
                HistoryActivity.start(activity);
                return;
            case 2:
                // UrlHelper.resolveHost resolves the page path against the host before WebActivity
                // opens it.
                WebActivity.start(activity, UrlHelper.resolveHost("uploads/tvbox/web/paytutorial.html"));
                return;
            default:
                // The dialog's adapter starts at the notice the marquee is showing at the moment
                // of the click.
                int position = activity.binding.marquee.getPosition();
                NoticeDialog itemDialog = new NoticeDialog(activity);
                itemDialog.adapter.position = position;
                itemDialog.show();
        }
    }
}
