/*
 * One-argument callback that requires a non-null BackGestureEvent and stores the owner's newest
 * enabled callback in currentCallback. ClearCurrentCallbackLambda later resets that same field to
 * null.
 */
package app.dispatch;

import java.util.ListIterator;

import checks.NullChecks;
import collections.IndexedDeque;
import common.VoidResult;
import functions.KotlinLambda;
import kotlin.jvm.functions.Function1;

public final class UpdateCurrentCallbackLambda extends KotlinLambda implements Function1 {
    public final BackPressController owner;

    public UpdateCurrentCallbackLambda(BackPressController owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object event) {
        NullChecks.checkNotNullParameter((BackGestureEvent) event, "backEvent");
        IndexedDeque<BackCallback> callbacks = this.owner.callbacks;
        // Positioned past the end, so the walk runs newest to oldest. Example: [A on, B off, C on]
        // yields C, and [A on, B off] yields A.
        ListIterator<BackCallback> iterator = callbacks.listIterator(callbacks.size());
        BackCallback found;

        // Last enabled callback, or null when none is enabled.
        do {
            if (!iterator.hasPrevious()) {
                found = null;
                break;
            }

            found = iterator.previous();
        } while (!found.enabled);

        // Written even when found is null, so a gesture with nothing enabled replaces any earlier
        // selection with null.
        this.owner.currentCallback = found;
        return VoidResult.INSTANCE;
    }
}
