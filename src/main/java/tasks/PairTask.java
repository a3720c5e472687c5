package tasks;

import android.app.Activity;

import app.home.PaymentDialog;

/** Runs on the main thread: kind 17 opens the payment dialog on the activity. */
public final class PairTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public PairTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((PaymentDialog) first).show((Activity) second);
    }
}
