// Stand-in for kotlinx.serialization.internal.EnumSerializer under a short name: a = the enum's
// values, in declaration order (app.dalrelix.SwitchLambda builds its descriptor from them).
package yp;

public class z_2 {
    public final Enum[] a;

    public z_2(Enum[] values) {
        this.a = values;
    }
}
