// kotlin.collections.CollectionsKt (MutableCollections) members under a short name, handing on to
// the real ones.
package bo;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class s_2 {
    private s_2() {
    }

    /** removeAll(list, predicate): drops the elements the predicate is true for. */
    public static <T> boolean u0(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
