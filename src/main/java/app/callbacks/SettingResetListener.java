package app.callbacks;

import android.content.DialogInterface;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.db.AppDatabase;
import com.ixtevex.android.tv.ui.activity.SettingCustomActivity;

import app.prefs.PreferencesUtil;

/** Resets the app: every setting and the database are cleared, the values of a fresh start stored again, then the app starts again. */
public final class SettingResetListener implements DialogInterface.OnClickListener {
    public final SettingCustomActivity activity;
    public final int kind;

    public SettingResetListener(SettingCustomActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferencesUtil.getPreferences().edit().clear().commit();
        AppDatabase.delete();
        App.storeStartValues();
        new SettingRestartListener(activity, 0).onClick(dialog, which);
    }
}
