package callbacks;

import com.ixtevex.android.tv.ui.activity.Video1Activity;

/** A list loaded for the second playback screen. */
public final class Video1ListCallback {
    public final Video1Activity activity;

    public Video1ListCallback(Video1Activity activity) {
        this.activity = activity;
    }
}
