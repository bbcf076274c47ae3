// kotlin.collections.SetsKt's setOf(vararg elements) under a short name, handing on to the real one.
package bo;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class f0_2 {
    private f0_2() {
    }

    /** setOf(elements) */
    public static <T> Set<T> I(T[] elements) {
        return SetsKt.setOf(elements);
    }
}
