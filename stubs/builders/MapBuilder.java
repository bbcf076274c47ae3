// Short name of Guava's ImmutableMap.Builder as the view-model graphs build their maps (put, and
// build giving the insertion-ordered map under its short name maps.MapFactory), handing on to the
// real builder.
package builders;

import com.google.common.collect.ImmutableMap;

import maps.MapFactory;

import java.util.ArrayList;
import java.util.List;

public final class MapBuilder {
    private final List<Object> entries;

    public MapBuilder(int expectedSize) {
        this.entries = new ArrayList<>(expectedSize * 2);
    }

    public MapBuilder put(Object key, Object value) {
        preconditions.MapChecks.checkEntry(key, value);
        entries.add(key);
        entries.add(value);
        return this;
    }

    /** The entries put so far, in order; a key put twice throws, as ImmutableMap.Builder's buildOrThrow does. */
    public MapFactory build() {
        return MapFactory.create(entries.size() / 2, entries.toArray(), null);
    }
}
