package app.home;

import android.app.Dialog;

/** The one payment dialog: the chosen way to pay goes to its callback. */
public final class PaymentDialog {
    public static final class Holder {
        public static final PaymentDialog INSTANCE = new PaymentDialog();
    }

    public Object callback;
    public Dialog dialog;

    public void close() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }
}
