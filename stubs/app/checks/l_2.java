// Short name of kotlin.jvm.internal.Lambda, handing on to the real class.
package app.checks;

public abstract class l_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public l_2(int arity) {
        super(arity);
    }
}
