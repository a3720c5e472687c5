package app.callbacks;

import com.bumptech.glide.f_2;
import com.ixtevex.android.tv.App;
import com.ixtevex.android.tv.ui.activity.VideoActivity;

public final class VideoCallback extends f_2 {
    public final VideoActivity activity;

    public VideoCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(String error) {
        // Results arriving after the activity is finishing or destroyed are dropped instead of
        // being posted to the main thread.
        if (activity.isDestroyed() || activity.isFinishing()) return;
        App.runOnMainThread(new b2.v(this, error, 26));
    }

    @Override
    public void i(String success) {
        if (activity.isDestroyed() || activity.isFinishing()) return;
        App.runOnMainThread(new app.util.DispatchRunnable(this, success, 23));
    }

}
