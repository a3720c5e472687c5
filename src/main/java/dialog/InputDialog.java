/*
 * Base for single-field dialogs: subclasses get a dialog whose whole content is one CustomEditText
 * and decide what to do with its text.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;

import com.ixtevex.android.tv.ui.custom.CustomEditText;

/** A dialog with one text field; its confirm step hands the text on. */
public abstract class InputDialog {
    public static final class Binding {
        public final CustomEditText input;

        Binding(Activity activity) {
            this.input = new CustomEditText(activity);
        }
    }

    public final Binding binding;
    public final Dialog dialog;

    protected InputDialog(Activity activity) {
        this.binding = new Binding(activity);
        this.dialog = new Dialog(activity);
        this.dialog.setContentView(binding.input);
        // Focus is requested once the dialog is showing, so the field is ready for input without
        // an extra key press.
        this.dialog.setOnShowListener(d -> binding.input.requestFocus());
    }

    public void show() {
        dialog.show();
    }
}
