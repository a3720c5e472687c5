/*
 * Handles the user-info reply for CardActivationActivity. A usable AdmUser is saved through
 * SessionManager, and then ActivityTaskRunnable task 18 is posted for the activity on the main
 * thread.
 */
package app.callbacks;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.lvdou.bean.AdmUser;
import com.ixtevex.android.tv.ui.activity.CardActivationActivity;

import app.dispatch.ActivityTaskRunnable;
import app.home.SessionManager;

public final class CardActivationUserCallback extends ResultCallback {

    public final CardActivationActivity activity;

    public CardActivationUserCallback(CardActivationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        try {
            AdmUser resp = AdmUser.objectFromData(response);
            // A null parse, a code other than 1 or missing data saves null, which clears the
            // session user, and posts nothing.
            if (resp == null || resp.getCode() != 1 || resp.getData() == null) {
                SessionManager.saveUser(null);
                return;
            }
            SessionManager.saveUser(resp);
            App.runOnMainThread(new ActivityTaskRunnable(activity, 18));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onError(String msg) {
    }
}
