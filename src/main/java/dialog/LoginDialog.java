/*
 * Inflates the login layout into a dialog and wires two buttons: login goes through
 * ViewActionListener with this dialog, and show-password goes through ViewActionListener with a
 * PasswordFieldHolder around the password field. LoginCallback reports the result by toasting and
 * recreating the activity, or sends it to next. show opens the dialog and puts focus on the
 * account field.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fsttaf.viq.R;

import app.ui.listeners.ViewActionListener;
import textfield.PasswordFieldHolder;

/** Asks for the account and password; the login button signs in. */
public final class LoginDialog {
    public static final class Binding {
        public final View root;
        public final EditText accountInput;
        public final EditText passwordInput;
        public final View login;
        public final View showPassword;

        Binding(Activity activity) {
            root = activity.getLayoutInflater().inflate(R.layout.dialog_login, null, false);
            accountInput = root.findViewById(R.id.account_input);
            passwordInput = root.findViewById(R.id.password_input);
            login = root.findViewById(R.id.login);
            showPassword = root.findViewById(R.id.show_password);
        }
    }

    public final Activity activity;
    public final Binding binding;
    public final Dialog dialog;
    /** Told of the login's result instead of the screen being recreated, when set. */
    public app.callbacks.ResultCallback next;

    public LoginDialog(Activity activity) {
        this.activity = activity;
        this.binding = new Binding(activity);
        this.dialog = new Dialog(activity);
        this.dialog.setContentView(binding.root);
        binding.login.setOnClickListener(new ViewActionListener(this, 13));
        // The holder, not the dialog, is the target here, so the toggle acts only on the password
        // field.
        binding.showPassword.setOnClickListener(new ViewActionListener(new PasswordFieldHolder(binding.passwordInput), 3));
    }

    public void show() {
        dialog.show();
        // Focus is requested after show, so the account field, which is filled in first, takes the
        // cursor.
        binding.accountInput.requestFocus();
    }
}
