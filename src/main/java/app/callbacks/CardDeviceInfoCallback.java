/*
 * Handles the reply to a card activation request. The reply text is parsed into an AdmUser, which
 * is saved to the session only when its code is 1 and it carries data.
 */
package app.callbacks;

import com.ixtevex.android.tv.lvdou.bean.AdmUser;
import com.ixtevex.android.tv.ui.activity.CardActivationActivity;

import app.home.SessionManager;

public final class CardDeviceInfoCallback extends ResultCallback {

    public final CardActivationActivity activity;

    public CardDeviceInfoCallback(CardActivationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String 結果) {
        AdmUser adm = AdmUser.objectFromData(結果);
        if (adm != null && adm.getCode()==1  && adm.getData() != null) { //如果请求成功数据有效
            SessionManager.saveUser(adm);
        }
        // Finishing runs whatever the parse gave, and onError also finishes, so the activation
        // screen closes after any reply.
        activity.finish();
    }

    @Override
    public final void onError(String err) {
        activity.finish();
    }
}
