/*
 * Zero-argument callback that completes a back press on the owning controller. It finds the most
 * recently added enabled callback, resets the controller's currentCallback, and then lets the
 * found callback handle the press.
 */
package app.dispatch;

import java.util.ListIterator;

import collections.IndexedDeque;
import common.VoidResult;
import functions.KotlinLambda;
import kotlin.jvm.functions.Function0;

public final class ClearCurrentCallbackLambda extends KotlinLambda implements Function0 {
    public final BackPressController owner;

    public ClearCurrentCallbackLambda(BackPressController owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        IndexedDeque<BackCallback> callbacks = this.owner.callbacks;
        // Scans from the newest callback to the first enabled one, clears currentCallback and
        // hands the back press to the callback found.
        ListIterator<BackCallback> iterator = callbacks.listIterator(callbacks.size());
        BackCallback found;

        // Example: with [A enabled, B disabled], B is skipped and A is found. An empty deque, or
        // one with nothing enabled, ends with found set to null.
        do {
            if (!iterator.hasPrevious()) {
                found = null;
                break;
            }

            found = iterator.previous();
        } while (!found.enabled);

        // currentCallback is cleared before handleBackPress runs, so it is null during that call.
        // It is cleared even when no callback was found, and in that case the press does nothing.
        this.owner.currentCallback = null;
        if (found != null) {
            found.handleBackPress();
        }
        return VoidResult.INSTANCE;
    }
}
