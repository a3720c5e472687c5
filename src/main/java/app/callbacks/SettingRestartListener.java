/*
 * Restarts the app on its home screen; it is the mode dialog's positive button and the last step
 * of SettingResetListener.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtevex.android.tv.ui.activity.HomeActivity;
import com.ixtevex.android.tv.ui.activity.SettingCustomActivity;

/** Starts the app again from its home screen, so that a new mode takes effect. */
public final class SettingRestartListener implements DialogInterface.OnClickListener {
    public final SettingCustomActivity activity;
    public final int kind;

    public SettingRestartListener(SettingCustomActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // NEW_TASK with CLEAR_TASK drops the task's activities so home starts fresh, and
        // finishAffinity then closes this screen and those below it.
        activity.startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finishAffinity();
    }
}
