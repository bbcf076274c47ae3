// Short name of kotlin.jvm.functions.Function3 whose invoke is named c; invoke hands on to c.
package po;

import kotlin.jvm.functions.Function3;

public interface g_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    R c(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return c(p1, p2, p3);
    }
}
