package app.callbacks;

import com.ixtevex.android.tv.ui.activity.VideoActivity;

import java.util.List;

import app.api.HistorySync;
import app.model.PlayerSettings;
import app.util.DispatchRunnable;

/** The member's watch records synced for the video screen (DispatchRunnable 22); a failure leaves the local ones. */
public final class SyncCallback implements HistorySync.Callback {
    public final VideoActivity owner;

    public SyncCallback(VideoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(List<PlayerSettings> list) {
        owner.runOnUiThread(new DispatchRunnable(this, list, 22));
    }

    @Override
    public void onError(String error) {
    }
}
