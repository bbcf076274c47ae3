// Stand-in for a Kotlin collections helper under a renamed name: addAll(elements, destination), as
// kotlin.collections.CollectionsKt.addAll.
package collections;

import java.util.Collection;

public final class CollectionsExt {
    private CollectionsExt() {
    }

    /** Adds every element to destination; true when it changed. */
    public static <T> boolean addAll(Iterable<? extends T> elements, Collection<? super T> destination) {
        if (elements instanceof Collection) {
            return destination.addAll((Collection<? extends T>) elements);
        }
        boolean changed = false;
        for (T element : elements) {
            if (destination.add(element)) {
                changed = true;
            }
        }
        return changed;
    }
}
