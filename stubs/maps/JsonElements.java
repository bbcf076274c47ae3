// Renamed kotlin.collections.MapsKt members, handing on to the real ones.
package maps;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class JsonElements {

    private JsonElements() {
    }

    public static <K, V> V getValue(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }

    public static <K, V> V extract(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }

    public static <K, V> V getJsonElement(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }

    public static <K, V> V requireValue(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }

    public static <K, V> V get(Map<K, ? extends V> map, K key) {
        return map.get(key);
    }

    @SafeVarargs
    public static <K, V> HashMap<K, V> hashMapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.hashMapOf(pairs);
    }

    /** hashMapOf over pairs under their renamed name (pairs.EventParam). */
    @SuppressWarnings("unchecked")
    public static <K, V> HashMap<K, V> hashMapOf(pairs.EventParam... pairs) {
        HashMap<K, V> map = new HashMap<>();
        for (pairs.EventParam pair : pairs) {
            map.put((K) pair.title, (V) pair.message);
        }
        return map;
    }

    /** linkedMapOf over pairs under their renamed name (pairs.EventParam). */
    @SuppressWarnings("unchecked")
    public static <K, V> LinkedHashMap<K, V> linkedMapOf(pairs.EventParam... pairs) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>();
        for (pairs.EventParam pair : pairs) {
            map.put((K) pair.title, (V) pair.message);
        }
        return map;
    }

    /** mapOf over pairs under their renamed name (pairs.EventParam). */
    public static <K, V> Map<K, V> mapOf(pairs.EventParam... pairs) {
        // With no pairs this gives a new, mutable LinkedHashMap, unlike Kotlin's mapOf, which
        // returns its shared read-only empty map. With pairs, both give a LinkedHashMap in
        // insertion order, and a later duplicate key wins.
        return linkedMapOf(pairs);
    }

    /** mapOf(pair) for a single pair under its renamed name: an immutable one-entry map. */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> singletonMap(pairs.EventParam pair) {
        return java.util.Collections.singletonMap((K) pair.title, (V) pair.message);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) {
        return MapsKt.toMutableMap(map);
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
