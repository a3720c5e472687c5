/*
 * Handles the user-info reply on the card-activation screen. A usable AdmUser is stored through
 * SessionManager, and then ActivityTaskRunnable task 18 is posted for the activity on the main
 * thread.
 */
package app.callbacks;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.lvdou.bean.AdmUser;
import com.ixtevex.android.tv.ui.activity.CardActivationActivity;

import app.dispatch.ActivityTaskRunnable;
import app.home.SessionManager;

public final class CardActivationCallback extends ResultCallback {

    public final CardActivationActivity activity;

    public CardActivationCallback(CardActivationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        try {
            AdmUser resp = AdmUser.objectFromData(response);
            // A null result, a code other than 1 or missing data clears the stored user, and no
            // task is posted.
            if (resp == null || resp.getCode() != 1 || resp.getData() == null) {
                SessionManager.saveUser(null);
                return;
            }
            SessionManager.saveUser(resp);
            // Any exception thrown while parsing, saving or posting is caught and dropped, so
            // onResult never throws.
            App.runOnMainThread(new ActivityTaskRunnable(activity, 18));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onError(String msg) {
    }
}
