/*
 * Long-press handler for SettingActivity rows, chosen by index. Index 0 opens an editable
 * ConfirmDialog of type 0, and any other index toggles the app_h boolean preference.
 */
package app.callbacks;

import android.view.View;

import com.ixtevex.android.tv.ui.activity.SettingActivity;

import dialog.ConfirmDialog;
import settings.Prefs;
import app.util.ToastUtil;

public final class SettingAutoBackgroundClickListener implements View.OnLongClickListener {

    public final int index;
    public final SettingActivity activity;

    public SettingAutoBackgroundClickListener(SettingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (index) {
            case 0:
                ConfirmDialog itemDialog = new ConfirmDialog(activity);
                // The activity's configType and the dialog's type are both set to 0, which keeps
                // them matched.
                activity.configType = 0;
                itemDialog.type = 0;
                itemDialog.editable = true;
                itemDialog.show();
                return true;
            default:
                Prefs.putBoolean("app_h", !Prefs.getBoolean("app_h", false));
                // The flag is read back after writing, so the toast reports the stored value. A
                // previous false becomes true and shows the enabled message.
                ToastUtil.show(Prefs.getBoolean("app_h", false) ? "已开启自动背景" : "已关闭自动背景");
                return true;
        }
    }
}
