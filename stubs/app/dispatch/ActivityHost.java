// Stand-in: androidx.activity's report-fully-drawn executor (library code under the app's package): its pending runnable.
package app.dispatch;

public final class ActivityHost {
    public static class PendingRunExecutor {
        public Runnable pendingRunnable;
    }
}
