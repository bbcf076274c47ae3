// Stand-in for DataStore's MutablePreferences under its short name (the preferences library is not
// in the build, and its callers reach its map and frozen flag): a the values by key, b whether it is
// frozen (handed back to the store); a(key) reads a value, b(key, value) sets one (null removes it).
package i4;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class b_2 {
    /** the values by key */
    public final Map<d_2<?>, Object> a;
    /** frozen: set once the preferences are handed back to the store */
    public final AtomicBoolean b;

    public b_2(boolean startFrozen) {
        this(new LinkedHashMap<>(), startFrozen);
    }

    public b_2(Map<d_2<?>, Object> values, boolean startFrozen) {
        this.a = values;
        this.b = new AtomicBoolean(startFrozen);
    }

    /** get(key): the value stored under key, or null. */
    public Object a(d_2<?> key) {
        return this.a.get(key);
    }

    /** set(key, value) */
    public void b(d_2<?> key, Object value) {
        if (this.b.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
        if (value == null) {
            this.a.remove(key);
        } else if (value instanceof Set) {
            this.a.put(key, Collections.unmodifiableSet(new LinkedHashSet<>((Set<?>) value)));
        } else {
            this.a.put(key, value);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
