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
        HistoryActivity history = this.activity;
        // loaded is set on the callback's thread before the UI work is posted, and on both paths.
        history.loaded = true;
        // No cloud records (a guest): the local records listed are the user's own and may play.
        history.allowPlay = true;
        history.runOnUiThread(new CallbackTask(this, 20));
    }

    @Override
    public final void onSuccess(List<PlayerSettings> list) {
        HistoryActivity history = this.activity;
        history.loaded = true;
        // The list is passed along for the UI thread to handle.
        history.runOnUiThread(new DispatchRunnable(this, list, 16));
    }
}
