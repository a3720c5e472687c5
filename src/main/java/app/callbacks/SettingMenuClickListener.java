/*
 * Click listener for the settings menu; the mode passed at construction picks one action per
 * click. Mode 0 shows a type 0 ConfirmDialog only when dialogEnabled, 1 an OptionDialog of type 1,
 * 2 a progress toast and then a cache clear, 3 a ListDialog, 4 a NameInputDialog, and 5 passes the
 * storage-write permission name and a PermissionCallback with code 12 through m_2 calls. Any other
 * value runs the shared DialogManager.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.widget.m_2;

import com.ixtevex.android.tv.ui.activity.SettingActivity;

import cache.CacheCleaner;
import dialog.ConfirmDialog;
import dialog.ListDialog;
import dialog.NameInputDialog;
import dialog.OptionDialog;
import handlers.PermissionCallback;
import app.manager.DialogManager;
import app.util.ToastUtil;

public final class SettingMenuClickListener implements View.OnClickListener {

     final int mode;

     final SettingActivity activity;

    public SettingMenuClickListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        final SettingActivity av;
        final ConfirmDialog general;
        switch(mode) {
            case 0:
                av = this.activity;
                if (av.dialogEnabled) {
                    general = new ConfirmDialog(av);
                    av.dialogType = 0;
                    general.type = 0;
                    general.show();
                }
                break;
            case 1:
                OptionDialog dialog2 = new OptionDialog(activity);
                // The activity's dialogType is set to the same value as the dialog's type before
                // it is shown, as the confirm-dialog branch also does.
                activity.dialogType = 1;
                dialog2.type = 1;
                dialog2.show();
                break;
            case 2:
                ToastUtil.showProgress(activity);
                // Progress is shown first; the clear runs through the shared CacheCleaner
                // instance, and its outcome is handled by a SettingClearCallback holding this
                // activity.
                CacheCleaner.Holder.INSTANCE.clear(new SettingClearCallback(activity));
                break;
            case 3:
                ListDialog dialog = new ListDialog(activity);
                // The adapter's selected index is set before show, so the dialog opens on the
                // activity's current choice.
                int selected = activity.getSelectedIndex();
                dialog.adapter.selected = selected;
                dialog.show();
                break;
            case 4:
                new NameInputDialog(activity).show();
                break;
            case 5:
                new m_2(activity).j("android.permission.WRITE_EXTERNAL_STORAGE").e(new PermissionCallback(activity, 12));
                break;
            default:
                // prepare() always runs before start() on the shared DialogManager instance.
                DialogManager flang = DialogManager.Holder.instance;
                flang.prepare();
                flang.start(activity);
                break;
        }

    }
}
