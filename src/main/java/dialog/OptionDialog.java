package dialog;

import android.app.Activity;
import android.app.Dialog;

/** Picks one option of the given type. */
public final class OptionDialog {
    /** Told which option was picked. */
    public static final class OptionAdapter {
        public interface Listener {
        }
    }

    public final Activity activity;
    public final Dialog dialog;
    public int type;

    public OptionDialog(Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
    }

    public void show() {
        dialog.show();
    }
}
