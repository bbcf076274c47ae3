// Short name of kotlin.jvm.internal.Lambda: the same class as app.checks.l_2, which it hands on to.
package qo;

public abstract class l_2<R> extends app.checks.l_2<R> {
    public l_2(int arity) {
        super(arity);
    }
}
