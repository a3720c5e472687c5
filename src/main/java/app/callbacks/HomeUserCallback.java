/*
 * Stores the user from a user-info reply and then tells HomeActivity the lookup is finished. This
 * happens on success and on error alike.
 */
package app.callbacks;

import com.ixtevex.android.tv.lvdou.bean.AdmUser;
import com.ixtevex.android.tv.ui.activity.HomeActivity;

import app.home.SessionManager;

public final class HomeUserCallback extends ResultCallback {

    public final HomeActivity activity;

    public HomeUserCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        activity.onUserInfoResult();
    }

    @Override
    public void onResult(String response) {
        AdmUser resp = AdmUser.objectFromData(response);
        // A null parse, a code other than 1 or missing data saves null, which clears the session
        // user.
        SessionManager.saveUser(resp == null || resp.getCode() != 1 || resp.getData() == null ? null : resp);
        activity.onUserInfoResult();
    }
}
