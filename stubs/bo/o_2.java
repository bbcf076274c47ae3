// kotlin.collections.CollectionsKt.collectionSizeOrDefault under a short name, handing on to the real one.
package bo;

import kotlin.collections.CollectionsKt;

public final class o_2 {

    private o_2() {
    }

    public static <T> int q0(Iterable<? extends T> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
