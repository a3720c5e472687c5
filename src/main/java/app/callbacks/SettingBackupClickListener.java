/*
 * Long-press handler for SettingActivity rows, chosen by index. Index 0 opens an editable
 * ConfirmDialog of type 1, and any other index flips automatic backup and refreshes the backup
 * label.
 */
package app.callbacks;

import android.view.View;

import com.ixtevex.android.tv.db.AppDatabase;
import com.ixtevex.android.tv.ui.activity.SettingActivity;

import dialog.ConfirmDialog;
import app.prefs.PreferencesUtil;
import app.prefs.Setting;

public final class SettingBackupClickListener implements View.OnLongClickListener {

    public final int index;
    public final SettingActivity activity;

    public SettingBackupClickListener(SettingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (index) {
            case 0:
                ConfirmDialog itemDialog = new ConfirmDialog(activity);
                // configType 1 on the activity matches the dialog's type 1.
                activity.configType = 1;
                itemDialog.type = 1;
                itemDialog.editable = true;
                itemDialog.show();
                return true;
            default:
                // Stores the negation of what Setting.isBackupAuto() returns.
                PreferencesUtil.putValue("backup_auto", !Setting.isBackupAuto());
                // The label text is fetched again from AppDatabase.getBackupLabel right after the
                // preference is written.
                activity.binding.backupText.setText(AppDatabase.getBackupLabel());
                return true;
        }
    }
}
