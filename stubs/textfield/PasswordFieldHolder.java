// Stand-in: the password-toggle end icon of the material library, kept under its obfuscated package; only the members the app calls.
package textfield;

import android.widget.EditText;

public class PasswordFieldHolder {
    public EditText passwordField;

    public PasswordFieldHolder(EditText passwordField) {
        this.passwordField = passwordField;
    }

    public void updateState() {
    }
}
