// kotlin.collections helpers under a short name (collectionSizeOrDefault as in CollectionsKt,
// sizeOrDefault the same, asSet is setOf over an array), handing on to the real functions.
package collections;

import java.util.Set;

public class CollectionUtils {
    protected CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** collectionSizeOrDefault under its short name. */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    /** setOf(elements): the elements as a read-only set, in their order. */
    public static <T> Set<T> asSet(T[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
