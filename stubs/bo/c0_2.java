// kotlin.collections.MapsKt members under a short name, handing on to the real ones.
package bo;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class c0_2 {

    private c0_2() {
    }

    /** getValue: the value for key, or NoSuchElementException. */
    public static <K, V> V B(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }

    /** mapOf. */
    @SafeVarargs
    public static <K, V> Map<K, V> C(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** hashMapOf over the ao.j pair stand-ins. */
    public static <K, V> java.util.HashMap<K, V> C(ao.j<? extends K, ? extends V>[] pairs) {
        return MapsKt.hashMapOf(ao.j.toPairs(pairs));
    }

    /** mapCapacity. */
    public static int D(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** mutableMapOf. */
    @SafeVarargs
    public static <K, V> Map<K, V> F(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mutableMapOf(pairs);
    }

    /** linkedMapOf. */
    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> G(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.linkedMapOf(pairs);
    }

    /** mutableMapOf, from the pairs under their short name. */
    @SafeVarargs
    public static <K, V> Map<K, V> F(ao.j<? extends K, ? extends V>... pairs) {
        return MapsKt.mutableMapOf(ao.j.<K, V>toPairs(pairs));
    }

    /** linkedMapOf, from the pairs under their short name. */
    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> G(ao.j<? extends K, ? extends V>... pairs) {
        return MapsKt.linkedMapOf(ao.j.<K, V>toPairs(pairs));
    }

    /** mapOf(pair), from the pair under its short name. */
    public static <K, V> Map<K, V> E(ao.j<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair.toPair());
    }

    /** mapOf(pair). */
    public static <K, V> Map<K, V> E(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    /** toMutableMap. */
    public static <K, V> LinkedHashMap<K, V> M(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }
}
