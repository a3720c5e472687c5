package lists;

import com.ixtevex.android.tv.App;

import app.dispatch.TaskRunnable;

/** The search dialog's search result: a failure shows the retry row (TaskRunnable 27). */
public class SearchDialog$SearchCallback extends com.bumptech.glide.f_2 {
    public final SearchDialog val$dialog;

    public SearchDialog$SearchCallback(SearchDialog dialog) {
        this.val$dialog = dialog;
    }

    @Override
    public void d(String error) {
        App.runOnMainThread(new TaskRunnable(this, 27));
    }
}
