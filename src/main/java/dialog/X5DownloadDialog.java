package dialog;

import android.app.Activity;
import android.app.Dialog;

import app.databinding.DialogX5Binding;

/** Offers to download the X5 web view core. */
public final class X5DownloadDialog {
    public final Activity activity;
    public DialogX5Binding binding;
    public Dialog dialog;
    public boolean downloading;

    public X5DownloadDialog(Activity activity) {
        this.activity = activity;
    }
}
