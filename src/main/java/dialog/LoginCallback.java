package dialog;

import app.callbacks.ResultCallback;

import app.util.ToastUtil;

/** Login result: an error is toasted; success is toasted, closes the dialog and refreshes the screen below (or both go to the dialog's next callback). */
public final class LoginCallback extends ResultCallback {
    private final LoginDialog dialog;

    public LoginCallback(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(String error) {
        if (dialog.next != null) dialog.next.onError(error);
        else ToastUtil.show(error);
    }

    @Override
    public void onResult(String message) {
        dialog.dialog.dismiss();
        if (dialog.next != null) {
            dialog.next.onResult(message);
            return;
        }
        ToastUtil.show(message);
        dialog.activity.recreate();
    }
}
