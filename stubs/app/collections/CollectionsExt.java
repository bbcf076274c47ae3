// kotlin.collections.CollectionsKt members under a given name (first, last, toMutableList),
// handing on to the real functions.
package app.collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionsExt {
    private CollectionsExt() {
    }

    /** first: the first element; NoSuchElementException when the list is empty. */
    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** last: the last element; NoSuchElementException when the list is empty. */
    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /** toMutableList: a new ArrayList with the elements in order. */
    public static <T> java.util.ArrayList<T> toMutableList(Collection<? extends T> items) {
        return new java.util.ArrayList<>(items);
    }
}
