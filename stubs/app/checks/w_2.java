// Short name of kotlin.jvm.internal.Ref.ObjectRef, its element field named d.
package app.checks;

public final class w_2 {
    public Object d;

    @Override
    public String toString() {
        return String.valueOf(d);
    }
}
