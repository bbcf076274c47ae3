// Renamed kotlin.jvm.internal.Lambda (the base of compiled Kotlin lambdas), handing on to the real class.
package lang;

public abstract class FunctionBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
