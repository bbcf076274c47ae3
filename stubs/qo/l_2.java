// Short name of kotlin.jvm.internal.Lambda (the same class as app.checks.l_2), handing on to the real class.
package qo;

public abstract class l_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public l_2(int arity) {
        super(arity);
    }
}
