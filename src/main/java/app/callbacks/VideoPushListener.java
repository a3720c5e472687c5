package app.callbacks;

import com.ixtevex.android.tv.App;
import android.util.Log;

import com.ixtevex.android.tv.ui.activity.VideoActivity;

import dialog.DanmuDialog;

/**
 * Plays each URL pushed through the danmaku dialog on the video screen, and loads the danmaku url pushed with it.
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
        if (url != null) activity.playUrl(url);
        // A danmaku url that comes with it loads on the video (b2.v 23).
        if (danmu != null) App.runOnMainThread(new b2.v(activity, danmu, 23));
    }
}
