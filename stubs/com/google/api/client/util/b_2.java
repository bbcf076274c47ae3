// The Google HTTP client's ArrayMap entry iterator under a short name: walks the map's entries in
// order.
package com.google.api.client.util;

import java.util.Iterator;
import java.util.Map;

public final class b_2 implements Iterator<Map.Entry<Object, Object>> {
    private final Iterator<? extends Map.Entry<?, ?>> entries;

    public b_2(Map<?, ?> map) {
        this.entries = map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map.Entry<Object, Object> next() {
        return (Map.Entry<Object, Object>) this.entries.next();
    }
}
