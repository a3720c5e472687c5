/*
 * Shows a url field, a storage button and a cancel button in a dialog. Pressing the keyboard's
 * action key passes the trimmed url, resolved by SiteConfig.find with the dialog's type, to the
 * activity when it implements ConfigDialog.Callback. Callers set type and editable before show,
 * which applies editable to the field.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fsttaf.viq.R;

import app.model.SiteConfig;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.ViewActionListener;

/** Asks for a config url of the given type (0 video, 1 live, 2 wallpaper); a local file needs the storage permission. */
public final class ConfirmDialog {
    public static final class Binding {
        public final View root;
        public final EditText input;
        public final View content;
        public final TextView storage;
        public final TextView cancel;

        Binding(Activity activity) {
            root = activity.getLayoutInflater().inflate(R.layout.dialog_config, null, false);
            input = root.findViewById(R.id.input);
            content = root.findViewById(R.id.content);
            storage = root.findViewById(R.id.storage);
            cancel = root.findViewById(R.id.cancel);
        }
    }

    public final Activity activity;
    public final Binding binding;
    public final Dialog dialog;
    /**
     * Read when a url is confirmed, not when the dialog is built, so it can change between shows.
     */
    public int type;
    /**
     * Applied on each show; when it is false, the field cannot be typed in.
     */
    public boolean editable;

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
        this.binding = new Binding(activity);
        this.dialog = new Dialog(activity);
        this.dialog.setContentView(binding.root);
        // The numbers pick the action that these shared listener classes run for each button.
        binding.storage.setOnClickListener(new DialogActionListener(this, 7));
        binding.cancel.setOnClickListener(new ViewActionListener(this, 11));
        // The typed url becomes the config of this dialog's type.
        binding.input.setOnEditorActionListener((view, action, event) -> {
            String url = binding.input.getText().toString().trim();
            // Returning false leaves the action key of an empty field to default handling, and an
            // activity without the callback never receives a config.
            if (url.isEmpty() || !(activity instanceof ConfigDialog.Callback)) return false;
            // Dismissed before setConfig, so the dialog is already gone when the activity reacts.
            dialog.dismiss();
            ((ConfigDialog.Callback) activity).setConfig(SiteConfig.find(url, type));
            return true;
        });
    }

    public void show() {
        binding.input.setEnabled(editable);
        dialog.show();
    }
}
