// Renamed kotlin.collections.EmptyList, handing on to the real empty list.
package collect;

import java.util.List;

public final class NoItems {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private NoItems() {
    }
}
