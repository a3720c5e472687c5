/*
 * Notifier listener that, for each event, posts a UiTask built from the home activity, the event
 * and the value 19, so the event is handled on the activity's UI thread whatever thread delivered
 * it.
 */
package app.callbacks;

import com.ixtevex.android.tv.ui.activity.HomeActivity;

import runners.UiTask;
import utils.Notifier;

public final class HomeActivityRunner implements Notifier.Listener {

    private final HomeActivity activity;

    public HomeActivityRunner(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Notifier.Event event) {
        activity.runOnUiThread(new UiTask(activity, event, 19));
    }

}
