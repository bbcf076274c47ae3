// Stand-in for Compose's SnapshotStateObserver.ObservedScopeMap under a given name: the values read
// in each scope, by scope key, and the scope currently being observed.
package snapshot;

import java.util.HashMap;
import java.util.Map;

import lookup.ReadTokenMap;

public class ObservedScope {
    public Object currentKey;
    public int currentToken;
    public ReadTokenMap currentReads;
    public final Map<Object, ReadTokenMap> readsByKey = new HashMap<>();
    public final Map<Object, java.util.Set<Object>> scopesByValue = new HashMap<>();

    /** Records that scopeKey read value in the pass with this token. */
    public void recordRead(Object value, int token, Object scopeKey, ReadTokenMap reads) {
        reads.put(value, token);
        scopesByValue.computeIfAbsent(value, key -> new java.util.HashSet<>()).add(scopeKey);
    }
}
