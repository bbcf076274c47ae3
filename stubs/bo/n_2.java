// kotlin.collections.CollectionsKt list builders under a short name, handing on to the real ones.
package bo;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class n_2 {

    private n_2() {
    }

    /** listOf. */
    @SafeVarargs
    public static <T> List<T> l0(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** mutableListOf. */
    @SafeVarargs
    public static <T> java.util.ArrayList<T> m0(T... elements) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(elements));
    }

    /** lastIndex of a list: its size less one (-1 when empty). */
    public static int k0(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }
}
