/*
 * Long-press handler for SettingActivity rows with three behaviours by index. Index 0 opens an
 * editable ConfirmDialog of type 2, and index 1 starts the shared DialogManager on this activity.
 */
package app.callbacks;

import android.view.View;

import com.ixtevex.android.tv.ui.activity.SettingActivity;

import dialog.ConfirmDialog;
import app.manager.DialogManager;
import com.ixtevex.android.tv.App;

public final class SettingLongClickListener implements View.OnLongClickListener {

    public final int index;
    public final SettingActivity activity;

    public SettingLongClickListener(SettingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (index) {
            case 0:
                ConfirmDialog itemDialog = new ConfirmDialog(activity);
                // The activity's configType is set to 2, the same as the dialog's type.
                activity.configType = 2;
                itemDialog.type = 2;
                itemDialog.editable = true;
                itemDialog.show();
                return true;
            case 1:
                DialogManager dialogManager = DialogManager.Holder.instance;
                // prepare runs before start on the singleton held in DialogManager.Holder, the
                // same order UserMenuClickListener uses.
                dialogManager.prepare();
                dialogManager.start(activity);
                return true;
            default:
                // Any index other than 0 or 1 runs SettingActionTask off the UI thread through
                // App.runInBackground.
                App.runInBackground(new SettingActionTask(activity));
                return true;
        }
    }
}
