// Short name of kotlin.jvm.internal.Ref.BooleanRef, its element field named d.
package app.checks;

public class s_2 {
    public boolean d;

    @Override
    public String toString() {
        return String.valueOf(d);
    }
}
