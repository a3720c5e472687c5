/*
 * Handles the token check on the user screen. A parsed reply with code 1 and data replaces the
 * saved user, and the screen refreshes after any reply. An error is only logged, so the session
 * and screen stay as they were.
 */
package app.callbacks;

import android.util.Log;

import com.ixtevex.android.tv.lvdou.bean.AdmUser;
import com.ixtevex.android.tv.ui.activity.UserActivity;

import app.home.SessionManager;

public final class UserTokenCallback extends ResultCallback {

    public final UserActivity activity;

    public UserTokenCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String 結果) {
        AdmUser adm = AdmUser.objectFromData(結果);

        if (adm != null && adm.getCode()==1  && adm.getData() != null) { //如果请求成功数据有效
            SessionManager.saveUser(adm); //保存用户信息
        }
        UserActivity.refreshUser(activity);
    }

    @Override
    public final void onError(String 錯誤訊息) {
        Log.d("TAG","token无效: "+錯誤訊息);
    }
}
