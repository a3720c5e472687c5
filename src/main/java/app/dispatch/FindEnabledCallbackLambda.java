/*
 * One-argument callback that takes a BackGestureEvent. It requires the event to be non-null, then
 * walks the owner's callbacks from newest to oldest and stops at the first enabled one, or at
 * null.
 */
package app.dispatch;

import java.util.ListIterator;

import checks.NullChecks;
import collections.IndexedDeque;
import common.VoidResult;
import functions.KotlinLambda;
import kotlin.jvm.functions.Function1;

public final class FindEnabledCallbackLambda extends KotlinLambda implements Function1 {
    public final BackPressController owner;

    public FindEnabledCallbackLambda(BackPressController owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object event) {
        // A non-null argument of another type fails at the cast with ClassCastException before the
        // null check runs.
        NullChecks.checkNotNullParameter((BackGestureEvent) event, "backEvent");
        IndexedDeque<BackCallback> callbacks = this.owner.callbacks;
        // Positioned past the last element, so previous() yields the newest callback first, as in
        // the sibling lambdas.
        ListIterator<BackCallback> iterator = callbacks.listIterator(callbacks.size());
        BackCallback found;

        do {
            if (!iterator.hasPrevious()) {
                found = null;
                break;
            }

            found = iterator.previous();
        } while (!found.enabled);

        return VoidResult.INSTANCE;
    }
}
