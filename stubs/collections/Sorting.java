// Renamed kotlin.collections.CollectionsKt.sortWith, handing on to the real one.
package collections;

import java.util.Comparator;
import java.util.List;

public final class Sorting {
    private Sorting() {
    }

    public static void sortWith(Iterable list, Comparator comparator) {
        kotlin.collections.CollectionsKt.sortWith((List) list, comparator);
    }
}
