package tasks;

import com.ixtevex.android.tv.App;

import dialog.DanmuDialog;

/** Off the main thread: kind 6 takes a danmaku search result (video id and name) for the dialog. */
public final class BackgroundTask implements Runnable {
    public final Object target;
    public final int id;
    public final String name;
    public final int kind;

    public BackgroundTask(Object target, int id, String name, int kind) {
        this.target = target;
        this.id = id;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void run() {
        DanmuDialog dialog = (DanmuDialog) target;
        App.runOnMainThread(() -> dialog.choose(id, name));
    }
}
