// kotlin.collections.CollectionsKt members under a short name, handing on to the real ones.
package bo;

import java.util.ArrayList;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class m_2 {

    private m_2() {
    }

    /** chunked into lists of at most 999 (the bound of its callers' SQL statements). */
    public static <T> List<List<T>> v0(Iterable<? extends T> items) {
        return CollectionsKt.chunked(items, 999);
    }

    /** first, of any iterable. */
    public static <T> T B0(Iterable<? extends T> items) {
        return CollectionsKt.first(items);
    }

    /** first. */
    public static <T> T C0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** firstOrNull. */
    public static <T> T D0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** lastOrNull. */
    public static <T> T I0(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** sortedWith. */
    public static <T> List<T> Q0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** toList. */
    public static <T> List<T> T0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** toMutableList (an ArrayList, as the real one makes it). */
    public static <T> ArrayList<T> U0(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    /** plus(collection, iterable): a new ArrayList with the elements of both. */
    public static <T> ArrayList<T> K0(Collection<? extends T> items, Iterable<? extends T> elements) {
        ArrayList<T> result = new ArrayList<>(items);
        CollectionsKt.addAll(result, elements);
        return result;
    }

    /** singleOrNull(list) */
    public static <T> T P0(List<? extends T> list) {
        return CollectionsKt.singleOrNull(list);
    }

    /**
     * joinToString$default(items, separator, prefix, postfix, transform, mask): a set bit in mask
     * takes that argument's default (1 separator ", ", 2 prefix "", 4 postfix "", 32 no transform).
     */
    public static <T> String H0(Iterable<? extends T> items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(items,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    /** lastOrNull */
    public static Object J0(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
