package dialog;

import android.app.Dialog;

import host.HostActivity;

/** Tells of an update; closing it can open the service dialog. */
public final class UpdateDialog {
    public final HostActivity activity;
    public final Dialog dialog;

    public UpdateDialog(HostActivity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
    }

    public void close() {
        dialog.dismiss();
    }
}
