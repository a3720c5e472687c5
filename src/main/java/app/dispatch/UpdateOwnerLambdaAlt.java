/*
 * Behaves like UpdateOwnerLambda: invoking it calls the owner's updateEnabled and returns
 * VoidResult.INSTANCE. Each instance is a separate Function0 object.
 */
package app.dispatch;

import common.VoidResult;
import functions.KotlinLambda;
import kotlin.jvm.functions.Function0;

public final class UpdateOwnerLambdaAlt extends KotlinLambda implements Function0 {
    public final BackPressController owner;

    public UpdateOwnerLambdaAlt(BackPressController owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        this.owner.updateEnabled();
        return VoidResult.INSTANCE;
    }
}
