/*
 * Behaves like HomeActivityRunner: each Notifier event is wrapped, with the home activity and the
 * value 19, in a UiTask that runs on the activity's UI thread.
 */
package app.callbacks;

import com.ixtevex.android.tv.ui.activity.HomeActivity;

import runners.UiTask;
import utils.Notifier;

public final class HomeActivityRunnerAlt implements Notifier.Listener {
    private final HomeActivity activity;
    
    public HomeActivityRunnerAlt(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Notifier.Event event) {
        activity.runOnUiThread(new UiTask(activity, event, 19));
    }
}
