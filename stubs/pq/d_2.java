// kotlin.collections.SetsKt members under a short name, handing on to the real ones.
package pq;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class d_2 {
    private d_2() {
    }

    /** setOf(element) */
    public static <T> Set<T> x(T element) {
        return SetsKt.setOf(element);
    }
}
