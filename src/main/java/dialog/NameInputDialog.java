package dialog;

import android.app.Activity;

/** Asks for a config name; the confirm button hands it to the callback. */
public final class NameInputDialog extends InputDialog {
    public interface Callback {
        void setName(String name);
    }

    public final Callback callback;

    public NameInputDialog(Activity activity) {
        super(activity);
        this.callback = (Callback) activity;
    }
}
