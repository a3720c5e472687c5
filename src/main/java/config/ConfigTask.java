package config;

import app.callbacks.ResultCallback;
import com.ixtevex.android.tv.ui.activity.HomeActivity;

import app.callbacks.HomeLoadCallback;
import app.player.PlayerManager;

/** Runs one of the config steps, selected by kind. */
public final class ConfigTask implements Runnable {
    public final Object target;
    public final int kind;

    public ConfigTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                // A config step is done.
                ((ResultCallback) target).onDone();
                return;
            case 5: {
                // The home screen's config load, once the storage permission has been answered.
                HomeActivity.Task task = (HomeActivity.Task) target;
                PlayerManager.Holder.INSTANCE.load(new HomeLoadCallback(task.activity, task.activity.getIntent().getStringExtra("url")));
                return;
            }
            default:
        }
    }
}
