// Stand-in for a renamed kotlin.collections.ArraysKt: the called members, handing on to the real functions.
package bo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class l_2 {
    private l_2() {
    }

    /** asIterable(array) */
    public static <T> Iterable<T> I(T[] array) {
        return ArraysKt.asIterable(array);
    }

    /** contains(array, element) */
    public static <T> boolean J(T[] array, T element) {
        return ArraysKt.contains(array, element);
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

    /**
     * copyInto(destination, destinationOffset, startIndex, endIndex) with defaults: mask bit 2 leaves
     * destinationOffset at 0 and bit 4 startIndex at 0; given is whichever of the two is passed.
     */
    public static <T> T[] O(int given, int endIndex, int mask, T[] source, T[] destination) {
        int destinationOffset = (mask & 2) != 0 ? 0 : given;
        int startIndex = (mask & 4) != 0 ? 0 : given;
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /** copyInto(destination, destinationOffset, startIndex, endIndex) */
    public static <T> T[] M(int destinationOffset, int startIndex, int endIndex, T[] source, T[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /** sortedWith: the array's elements as a list sorted by the comparator (stable). */
    public static <T> List<T> Z(T[] array, java.util.Comparator<? super T> comparator) {
        return kotlin.collections.ArraysKt.sortedWith(array, comparator);
    }
}
