/*
 * Finishes a video launch that was deferred until PlayerManager.switchTo reports back. It holds
 * the arguments VideoActivity.start needs and opens that screen on success, after posting started
 * and then completed play status. On failure it shows the error message. Both paths cancel the
 * progress toast that HomeConfigRouter showed.
 */
package app.home;

import android.app.Activity;

import com.ixtevex.android.tv.ui.activity.VideoActivity;

import app.playback2.PlayStatus;
import app.util.ToastUtil;

public final class VideoLaunchCallback extends app.callbacks.ResultCallback {

    public final Activity activity;
    public final String vodId;
    public final String sourceId;
    public final String title;
    public final String coverImage;

    public VideoLaunchCallback(Activity act,
                        String id,
                        String src,
                        String media_title,
                        String cover) {
        this.activity = act;
        this.vodId = id;
        this.sourceId = src;
        this.title = media_title;
        this.coverImage = cover;
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(message);   // 出错时提示
        ToastUtil.cancel();
    }

    @Override
    public void onDone() {
        // 启动 VideoActivity
        VideoActivity.start(activity, vodId, sourceId, title, coverImage);

        // Started is posted before completed, both after the activity start has been requested.
        PlayStatus.postStarted();
        PlayStatus.postCompleted();

        ToastUtil.cancel();
    }
}
