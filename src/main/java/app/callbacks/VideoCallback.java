/*
 * Result callback for VideoActivity that drops responses once the activity is destroyed or
 * finishing. Otherwise it posts a runnable to the main thread, built from this callback, the error
 * or result text and a fixed number.
 */
package app.callbacks;

import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.ui.activity.VideoActivity;

public final class VideoCallback extends ResultCallback {
    public final VideoActivity activity;

    public VideoCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        if (activity.isDestroyed() || activity.isFinishing()) return;
        App.runOnMainThread(new b2.v(this, error, 26));
    }

    @Override
    public void onResult(String success) {
        if (activity.isDestroyed() || activity.isFinishing()) return;
        App.runOnMainThread(new app.util.DispatchRunnable(this, success, 23));
    }

}
