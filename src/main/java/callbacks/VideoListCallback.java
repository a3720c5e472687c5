package callbacks;

import com.ixtevex.android.tv.ui.activity.VideoActivity;

/** A list loaded for the video screen. */
public final class VideoListCallback {
    public final VideoActivity activity;

    public VideoListCallback(VideoActivity activity) {
        this.activity = activity;
    }
}
