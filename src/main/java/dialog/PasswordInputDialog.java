package dialog;

import android.app.Activity;

/** Asks for a password; the confirm button hands it to the callback. */
public final class PasswordInputDialog extends InputDialog {
    public interface Callback {
        void setPassword(String password);
    }

    public final Callback callback;

    public PasswordInputDialog(Activity activity) {
        super(activity);
        this.callback = (Callback) activity;
    }
}
