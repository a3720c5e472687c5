package dialog;

import android.app.Activity;
import android.app.Dialog;

import com.ixtevex.android.tv.ui.custom.CustomEditText;

/** Asks for a config name; the confirm button hands it to the callback. */
public final class NameInputDialog {
    public interface Callback {
        void setName(String name);
    }

    public static final class Binding {
        public final CustomEditText input;

        Binding(Activity activity) {
            this.input = new CustomEditText(activity);
        }
    }

    public final Callback callback;
    public final Binding binding;
    public final Dialog dialog;

    public NameInputDialog(Activity activity) {
        this.callback = (Callback) activity;
        this.binding = new Binding(activity);
        this.dialog = new Dialog(activity);
        this.dialog.setContentView(binding.input);
        this.dialog.setOnShowListener(d -> binding.input.requestFocus());
    }

    public void show() {
        dialog.show();
    }
}
