/*
 * Click listener for the settings screen whose constructor-supplied mode selects the action: 0
 * builds, initializes and shows a DetailDialog; 1 and 3 show a ConfirmDialog of type 1 or 2,
 * recording the same type in the activity's dialogType; 2 opens SettingCustomActivity; any other
 * mode opens SettingDanmuActivity.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.ixtevex.android.tv.ui.activity.SettingActivity;
import com.ixtevex.android.tv.ui.activity.SettingCustomActivity;
import com.ixtevex.android.tv.ui.activity.SettingDanmuActivity;

import dialog.ConfirmDialog;
import app.dialogs.DetailDialog;

public final class SettingClickListener implements View.OnClickListener {

     final int mode;

     final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                final DetailDialog detailDialog = new DetailDialog(activity);
                detailDialog.init();
                detailDialog.show();
                break;
            case 1:
                // Confirm dialogs open only while the activity's dialogEnabled flag is true;
                // otherwise the click does nothing. The activity's dialogType is set before show
                // and matches the dialog's own type.
                if (activity.dialogEnabled) {
                    ConfirmDialog general = new ConfirmDialog(activity);
                    activity.dialogType = 1;
                    general.type = 1;
                    general.show();
                }
                break;
            case 2:
                activity.startActivity(new Intent(activity, SettingCustomActivity.class));
                break;
            case 3:
                if (activity.dialogEnabled) {
                    ConfirmDialog general = new ConfirmDialog(activity);
                    activity.dialogType = 2;
                    general.type = 2;
                    general.show();
                }
                break;
            default:
                activity.startActivity(new Intent(activity, SettingDanmuActivity.class));
                break;
        }
    }
}
