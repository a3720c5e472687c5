package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixtevex.android.tv.ui.activity.SettingActivity;
import com.ixtevex.android.tv.ui.activity.SettingCustomActivity;
import com.ixtevex.android.tv.ui.activity.SettingDanmuActivity;

import dialog.ConfirmDialog;
import app.dialogs.DetailDialog;

/**
 * One listener class serves several settings buttons; mode, fixed at construction, picks the
 * action.
 */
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
                SettingActivity activ1 = activity;
                final DetailDialog detailDialog = new DetailDialog(activ1);
                detailDialog.init();
                detailDialog.show();
                break;
            case 1:
                SettingActivity activity = this.activity;
                // The confirm dialog opens only while dialogEnabled is set; dialogType and the
                // dialog's type are kept equal, 1 here and 2 for mode 3.
                if (activity.dialogEnabled) {
                    ConfirmDialog general = new ConfirmDialog(activity);
                    activity.dialogType = 1;
                    general.type = 1;
                    general.show();
                }
                break;
            case 2:
                Activity activit1y = this.activity;
                activit1y.startActivity(new Intent(activit1y, SettingCustomActivity.class));
                break;
            case 3:
                SettingActivity activity1 = this.activity;
                if (activity1.dialogEnabled) {
                    ConfirmDialog general = new ConfirmDialog(activity1);
                    activity1.dialogType = 2;
                    general.type = 2;
                    general.show();
                }
                break;
            // Any mode other than 0 to 3 opens the danmu settings screen.
            default:
                Activity activity2 = this.activity;
                activity2.startActivity(new Intent(activity2, SettingDanmuActivity.class));
                break;
        }
    }
}
