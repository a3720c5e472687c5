package app.callbacks;

import com.ixtevex.android.tv.ui.activity.Video1Activity;

import app.home.LoginClient;

/** Off the main thread: kind 5 asks for the packages of a user who may not play (Video1RequestCallback). */
public final class VideoActivityTask implements Runnable {
    public final Video1Activity activity;
    public final int kind;

    public VideoActivityTask(Video1Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        new LoginClient().requestPackages(new Video1RequestCallback(activity));
    }
}
