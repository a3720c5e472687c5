package tasks;

import android.net.Uri;

import com.ixtevex.android.tv.App;

import app.util.DispatchRunnable;
import danmaku.DanmakuParser;
import dialog.DanmuDialog;

/** Off the main thread: kind 6 fetches a picked danmaku search result's danmaku (the search api with its id), keeps the pick and shows them on the video screen (DispatchRunnable 21). */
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
        DanmakuParser parser = new DanmakuParser(Uri.parse(dialog.searchUrl).buildUpon().clearQuery().appendQueryParameter("id", String.valueOf(id)).build().toString());
        App.runOnMainThread(() -> dialog.choose(id, name));
        App.runOnMainThread(new DispatchRunnable(dialog.activity, parser, 21));
    }
}
