/*
 * Handles the logout reply. On success the saved user is cleared, the reply text is shown and the
 * user screen refreshed. On error only the message is shown and the saved user is left as it was.
 */
package app.callbacks;

import com.ixtevex.android.tv.ui.activity.UserActivity;

import app.util.ToastUtil;
import app.home.SessionManager;

public final class UserLogoutCallback extends ResultCallback {

    public final UserActivity activity;

    public UserLogoutCallback(UserActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onResult(String 結果) {
        SessionManager.saveUser(null);
        ToastUtil.show(結果);
        UserActivity.refreshUser(activity);

    }
    @Override
    public final void onError(String 錯誤訊息) {
        ToastUtil.show(錯誤訊息);
    }
}
