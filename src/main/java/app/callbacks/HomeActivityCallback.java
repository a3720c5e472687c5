/*
 * Forwards a request's completion to HomeActivity.onTaskComplete. Only onDone is overridden here.
 */
package app.callbacks;

import com.ixtevex.android.tv.ui.activity.HomeActivity;

public final class HomeActivityCallback extends ResultCallback {

    public final HomeActivity activity;

    public HomeActivityCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        activity.onTaskComplete();
    }
}
