// kotlin.collections.ArraysKt members under another class name, handing on to the real ones.
package collections;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class ArrayMapper {
    private ArrayMapper() {
    }

    /** toList */
    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }

    /** joinToString with no separator, each byte written by transform (a hash's hex digits). */
    public static String joinToString(byte[] array, Function1<? super Byte, ? extends CharSequence> transform) {
        return ArraysKt.joinToString(array, "", "", "", -1, "...", transform);
    }
}
