package app.manager;

import android.app.Activity;

import dialog.UpdateDialog;

/** On the main thread, kind 2 offers the found update (its version and text): a forced one on UpdateActivity, else in UpdateDialog. */
public final class UpdateOfferTask implements Runnable {
    public final DialogManager manager;
    public final Activity activity;
    public final String version;
    public final String text;
    public final int kind;

    public UpdateOfferTask(DialogManager manager, Activity activity, String version, String text, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.version = version;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A forced update is offered as a screen of its own.
        if (manager.enforce == 1) com.ixtevex.android.tv.ui.activity.UpdateActivity.start(activity, version, text);
        else new UpdateDialog((host.HostActivity) activity, version, text, manager.downloadUrl).show();
    }
}
