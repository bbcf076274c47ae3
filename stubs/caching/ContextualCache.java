// Stand-in for a library's cache under a given name: built for a context holder with its initial
// entries, which it keeps in a map of its own.
package caching;

import java.util.LinkedHashMap;
import java.util.Map;

import contexts.ContextHolder;

public final class ContextualCache {
    public final ContextHolder holder;
    public final Map entries;

    public ContextualCache(ContextHolder holder, Map initialEntries) {
        this.holder = holder;
        this.entries = new LinkedHashMap(initialEntries);
    }
}
