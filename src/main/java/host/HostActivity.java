package host;

import base.BaseActivity;
import dialog.ServiceDialog;

/** A screen that hosts the service and update dialogs: the service value picked is stored. */
public abstract class HostActivity extends BaseActivity implements ServiceDialog.Callback {
    @Override
    public void onValueSelected(int value) {
        com.bumptech.glide.e_2.v1(value);
    }
}
