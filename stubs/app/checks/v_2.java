// Short name of kotlin.jvm.internal.Ref.LongRef, its element field named d.
package app.checks;

public final class v_2 {
    public long d;

    @Override
    public String toString() {
        return String.valueOf(d);
    }
}
