package app.dispatch;

import com.ixtevex.android.tv.ui.activity.CardActivationActivity;

/** A screen step posted to the main thread, selected by kind (18: the card screen shows this device). */
public final class ActivityTaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityTaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 18) ((CardActivationActivity) target).showDevice();
    }
}
