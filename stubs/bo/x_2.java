// kotlin.collections' empty set (EmptySet) under a short name: the real one.
package bo;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class x_2 {
    private x_2() {
    }

    public static final Set d = SetsKt.emptySet();
}
