/*
 * Takes the outcome of a history sync for a HistoryActivity. Both outcomes set loaded before
 * posting work to the UI thread. An error also sets allowPlay and queues a CallbackTask with mode
 * 20. A success queues a DispatchRunnable with the list and mode 16.
 */
package app.callbacks;

import com.ixtevex.android.tv.ui.activity.HistoryActivity;

import java.util.List;

import app.api.HistorySync;
import app.common.CallbackTask;
import app.model.PlayerSettings;
import app.util.DispatchRunnable;

public final class HistoryCallback implements HistorySync.Callback {
    public final HistoryActivity activity;

    public HistoryCallback(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String error) {
        activity.loaded = true;
        // No cloud records (a guest): the local records listed are the user's own and may play.
        activity.allowPlay = true;
        activity.runOnUiThread(new CallbackTask(this, 20));
    }

    @Override
    public final void onSuccess(List<PlayerSettings> list) {
        activity.loaded = true;
        activity.runOnUiThread(new DispatchRunnable(this, list, 16));
    }
}
