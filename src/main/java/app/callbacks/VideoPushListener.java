package app.callbacks;

import android.util.Log;

import com.ixtevex.android.tv.ui.activity.VideoActivity;

import dialog.DanmuDialog;

/**
 * Plays each URL pushed through the danmaku dialog on the video screen.
 */
public final class VideoPushListener implements DanmuDialog.PlayerUrlListener {
    public final VideoActivity activity;

    public VideoPushListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUrlReceived(String url, String danmu) {
        // Every received URL is logged before it is played.
        Log.d("VideoActivity", "通过listener收到推送，URL: " + url);
        activity.playUrl(url);
    }
}
