package dialog;

import android.app.Activity;

import app.ui.listeners.DialogActionListener;

/** Asks for a config name; the keyboard's action key hands it to the callback (DialogActionListener case 9). */
public final class NameInputDialog extends InputDialog {
    public interface Callback {
        void setName(String name);
    }

    public final Callback callback;

    public NameInputDialog(Activity activity) {
        super(activity);
        this.callback = (Callback) activity;
        binding.input.setOnEditorActionListener((view, action, event) -> {
            new DialogActionListener(this, 9).onClick(view);
            return true;
        });
    }
}
