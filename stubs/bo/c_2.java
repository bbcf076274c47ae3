// kotlin.collections.MapsKt (getValue) under a short name, handing on to the real function.
package bo;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class c_2 {
    private c_2() {
    }

    /** getValue(map, key): the value, or NoSuchElementException when the key is missing. */
    public static <K, V> V B(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }
}
