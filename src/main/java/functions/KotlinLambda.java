package functions;

/** Base of the app's function objects, on Kotlin's lambda base (arity given). */
@SuppressWarnings("rawtypes")
public abstract class KotlinLambda extends kotlin.jvm.internal.Lambda {
    protected KotlinLambda(int arity) {
        super(arity);
    }
}
