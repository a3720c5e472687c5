package app.callbacks;

import com.ixtevex.android.tv.ui.activity.VideoActivity;

/** The synced watch records of the video screen. */
public final class SyncCallback {
    public final VideoActivity owner;

    public SyncCallback(VideoActivity owner) {
        this.owner = owner;
    }
}
