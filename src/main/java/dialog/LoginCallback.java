package dialog;

import com.bumptech.glide.f_2;

import app.util.ToastUtil;

/** Login result: an error is toasted; success is toasted, closes the dialog and refreshes the screen below. */
public final class LoginCallback extends f_2 {
    private final LoginDialog dialog;

    public LoginCallback(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void d(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void i(String message) {
        ToastUtil.show(message);
        dialog.dialog.dismiss();
        dialog.activity.recreate();
    }
}
