package app.callbacks;

import com.ixtevex.android.tv.ui.activity.Video1Activity;

/** The chapters of the video playing on the second playback screen. */
public final class ChaptersCallback {
    public final Video1Activity activity;

    public ChaptersCallback(Video1Activity activity) {
        this.activity = activity;
    }
}
