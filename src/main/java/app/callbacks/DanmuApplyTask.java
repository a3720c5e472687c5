package app.callbacks;

import com.ixtevex.android.tv.ui.activity.Video1Activity;

import danmaku.DanmakuParser;

/** On the main thread: puts loaded danmaku on the second playback screen; mode 1 also shows it. */
public final class DanmuApplyTask implements Runnable {
    public final Video1Activity activity;
    public final DanmakuParser parser;
    public final int mode;

    public DanmuApplyTask(Video1Activity activity, DanmakuParser parser, int mode) {
        this.activity = activity;
        this.parser = parser;
        this.mode = mode;
    }

    @Override
    public void run() {
        activity.applyDanmu(parser, mode == 1);
    }
}
