// Renamed kotlin.jvm.internal.Lambda, handing on to the real class.
package app.checks;

public abstract class KotlinLambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public KotlinLambda(int arity) {
        super(arity);
    }
}
