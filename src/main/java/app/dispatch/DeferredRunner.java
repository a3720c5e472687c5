/*
 * Pairs an executor and a callback with a list of pending actions guarded by one lock.
 * drainPending marks the runner completed and then runs each queued action in order while still
 * holding the lock.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import common.VoidResult;
import kotlin.jvm.functions.Function0;

public final class DeferredRunner {
    public boolean completed;
    public final Function0<VoidResult> callback;
    public final Executor executor;
    public final Object lock;
    public final ArrayList<Function0<VoidResult>> pending;

    public DeferredRunner(Executor executor, Function0<VoidResult> callback) {
        this.executor = executor;
        this.callback = callback;
        this.lock = new Object();
        this.pending = new ArrayList<Function0<VoidResult>>();
    }

    public final void drainPending() {
        synchronized(this.lock) {
            // completed is set inside the same lock as the drain, so the flag and the emptied list
            // change together.
            this.completed = true;
            for (Function0<VoidResult> function : this.pending) {
                function.invoke();
            }
            // The list is cleared after the loop rather than during it, because removing inside a
            // for-each would throw ConcurrentModificationException.
            this.pending.clear();
        }
    }
}
