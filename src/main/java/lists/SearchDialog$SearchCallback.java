package lists;

import com.ixtevex.android.tv.App;

import app.dispatch.TaskRunnable;

/** The search dialog's search result: a failure shows the retry row (TaskRunnable 27). */
public class SearchDialog$SearchCallback extends app.callbacks.ResultCallback {
    public final SearchDialog val$dialog;

    public SearchDialog$SearchCallback(SearchDialog dialog) {
        this.val$dialog = dialog;
    }

    @Override
    public void onError(String error) {
        App.runOnMainThread(new TaskRunnable(this, 27));
    }
}
