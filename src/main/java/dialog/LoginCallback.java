package dialog;

import com.bumptech.glide.f_2;

import app.util.ToastUtil;

/** Login result: an error is toasted; success is toasted, closes the dialog and refreshes the screen below (or both go to the dialog's next callback). */
public final class LoginCallback extends f_2 {
    private final LoginDialog dialog;

    public LoginCallback(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void d(String error) {
        if (dialog.next != null) dialog.next.d(error);
        else ToastUtil.show(error);
    }

    @Override
    public void i(String message) {
        dialog.dialog.dismiss();
        if (dialog.next != null) {
            dialog.next.i(message);
            return;
        }
        ToastUtil.show(message);
        dialog.activity.recreate();
    }
}
