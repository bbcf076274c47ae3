// Stand-in for a renamed kotlin.collections.ArraysKt: the called members, handing on to the real functions.
package bo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class l_2 {
    private l_2() {
    }

    /** asList(array) */
    public static <T> List<T> a0(T[] array) {
        return ArraysKt.asList(array);
    }

    /** toMutableList(array) */
    public static <T> ArrayList<T> b0(T[] array) {
        return new ArrayList<>(ArraysKt.toMutableList(array));
    }

    /** joinToString with no separator: each byte turned to text by transform, one after another. */
    @SuppressWarnings("unchecked")
    public static String X(byte[] bytes, Function1 transform) {
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
    }
}
