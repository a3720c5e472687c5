package app.callbacks;

import com.ixtevex.android.tv.ui.activity.Video1Activity;

/** On the main thread: kind 2 hides the danmaku that could not be loaded. */
public final class Video1Task implements Runnable {
    public final Video1Activity activity;
    public final int kind;

    public Video1Task(Video1Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.applyDanmu(null, false);
    }
}
