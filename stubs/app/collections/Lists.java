// kotlin.collections.ArraysKt.toList under a given name, handing on to the real function.
package app.collections;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class Lists {
    private Lists() {
    }

    /** The array's elements as a list, in order. */
    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }
}
