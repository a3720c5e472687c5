/*
 * A single shared instance builds a fresh dialog on each show, offering an Alipay button and a
 * cancel button. Both listeners get this instance, with case codes 5 and 3. close dismisses the
 * current dialog and clears it, so calling close twice or before show does nothing.
 */
package app.home;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.listeners.DialogActionListener;
import app.ui.listeners.ViewActionListener;

/** The one payment dialog: the chosen way to pay goes to its callback. */
public final class PaymentDialog {
    public static final class Holder {
        public static final PaymentDialog INSTANCE = new PaymentDialog();
    }

    public Object callback;
    public Dialog dialog;

    /** Offers the ways to pay: Alipay or cancel. */
    public void show(Activity activity) {
        LinearLayout root = new LinearLayout(activity);
        Button alipay = new Button(activity);
        alipay.setText("支付宝");
        alipay.setOnClickListener(new ViewActionListener(this, 5));
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new DialogActionListener(this, 3));
        root.addView(alipay);
        root.addView(cancel);
        // Each show replaces the dialog field, so close reaches only the latest dialog.
        dialog = new Dialog(activity);
        dialog.setContentView(root);
        dialog.show();
    }

    public void close() {
        if (dialog != null) dialog.dismiss();
        // Cleared so a later close skips the dismiss.
        dialog = null;
    }
}
