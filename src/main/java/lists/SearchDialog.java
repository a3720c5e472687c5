/*
 * Builds a plain dialog whose content, made in code, is a spinner and a retry row that starts
 * hidden. SearchCallback receives the search outcome. On an error it posts TaskRunnable 27 to the
 * main thread, where the dialog's views may be changed. The error text is not passed on.
 */
package lists;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixtevex.android.tv.App;

import app.callbacks.ResultCallback;
import app.dispatch.TaskRunnable;

/** Searches the sites; shows a spinner while searching and a retry row when it fails. */
public class SearchDialog {
    public static final class Binding {
        public final LinearLayout root;
        public final ProgressBar loading;
        public final LinearLayout retryLayout;

        /**
         * The spinner is added before the retry row, so the retry row sits after it in the root.
         */
        Binding(Activity activity) {
            root = new LinearLayout(activity);
            loading = new ProgressBar(activity);
            retryLayout = new LinearLayout(activity);
            // Hidden until a failure shows it.
            retryLayout.setVisibility(View.GONE);
            root.addView(loading);
            root.addView(retryLayout);
        }
    }

    public final Binding binding;
    public final Dialog dialog;

    public SearchDialog(Activity activity) {
        binding = new Binding(activity);
        dialog = new Dialog(activity);
        // The dialog's content is the root that holds both views.
        dialog.setContentView(binding.root);
    }

    /** The search dialog's search result: a failure shows the retry row (TaskRunnable 27). */
    public static class SearchCallback extends ResultCallback {
        public final SearchDialog dialog;

        public SearchCallback(SearchDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onError(String error) {
            // Posts to the main thread because onError may be called from another thread, and
            // views must be changed on the main one.
            App.runOnMainThread(new TaskRunnable(this, 27));
        }
    }
}
