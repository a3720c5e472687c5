package runners;

import com.ixtevex.android.tv.ui.activity.HomeActivity;

/** A screen step on the main thread for an event, selected by kind (19: the home wallpaper changed). */
public final class UiTask implements Runnable {
    public final Object target;
    public final Object event;
    public final int kind;

    public UiTask(Object target, Object event, int kind) {
        this.target = target;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 19) ((HomeActivity) target).loadBackground();
    }
}
