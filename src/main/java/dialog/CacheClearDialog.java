/*
 * Wraps the cache-clear layout in a dialog for an activity that must implement Callback.
 * DialogManager.showing stays true while the dialog is visible.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fsttaf.viq.R;

/** Asks whether to clear the cache after the config failed to load. */
public final class CacheClearDialog {
    public interface Callback {
        void clearCache();
    }

    public static final class Binding {
        public final View root;
        public final TextView confirm;
        public final TextView cancel;

        Binding(View root) {
            this.root = root;
            this.confirm = root.findViewById(R.id.confirm);
            this.cancel = root.findViewById(R.id.cancel);
        }
    }

    public final Callback callback;
    public final Binding binding;
    public final Dialog dialog;

    public CacheClearDialog(Activity activity) {
        // The cast throws ClassCastException when the activity does not implement Callback, so
        // only such activities can create this dialog.
        this.callback = (Callback) activity;
        this.binding = new Binding(activity.getLayoutInflater().inflate(R.layout.dialog_cache_clear, null));
        this.dialog = new Dialog(activity);
        this.dialog.setContentView(binding.root);
        // While it shows, the start-up notice card waits.
        dialog.setOnShowListener(d -> app.manager.DialogManager.showing = true);
        // Reset on dismiss; cancelling a dialog also dismisses it, so the flag is cleared either
        // way.
        dialog.setOnDismissListener(d -> app.manager.DialogManager.showing = false);
    }
}
