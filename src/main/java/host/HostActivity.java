package host;

import base.BaseActivity;
import dialog.ServiceDialog;
import app.prefs.Setting;

/** A screen that hosts the service and update dialogs: the service value picked is stored. */
public abstract class HostActivity extends BaseActivity implements ServiceDialog.Callback {
    @Override
    public void onValueSelected(int value) {
        Setting.putTextSize(value);
    }
}
