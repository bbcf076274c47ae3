// Short name of Guava's RegularImmutableMap (create(n, alternating keys and values, builder)),
// which the library keeps package-private: an unmodifiable map in insertion order, handing on to
// the real ImmutableMap.
package maps;

import com.google.common.collect.ImmutableMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class MapFactory<K, V> extends AbstractMap<K, V> {
    private final ImmutableMap<K, V> map;

    private MapFactory(ImmutableMap<K, V> map) {
        this.map = map;
    }

    /** The first n key/value pairs of the array, keys at even and values at odd indices. */
    @SuppressWarnings("unchecked")
    public static <K, V> MapFactory<K, V> create(int n, Object[] alternatingKeysAndValues, Object builder) {
        ImmutableMap.Builder<K, V> entries = ImmutableMap.builderWithExpectedSize(n);
        for (int i = 0; i < n; i++) {
            entries.put((K) alternatingKeysAndValues[2 * i], (V) alternatingKeysAndValues[2 * i + 1]);
        }
        return new MapFactory<>(entries.buildOrThrow());
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return map.entrySet();
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }
}
