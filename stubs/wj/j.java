// Stand-in for Firebase components' LazySet under a short name (DispatchRunnable case 16): providers
// queue in a until b, the set of their values, exists.
package wj;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class j {
    public final Set<com.google.firebase.inject.Provider> a = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public volatile Set<Object> b;

    public synchronized Set<Object> get() {
        if (b == null) {
            b = Collections.newSetFromMap(new ConcurrentHashMap<>());
            for (com.google.firebase.inject.Provider provider : a) {
                b.add(provider.get());
            }
            a.clear();
        }
        return Collections.unmodifiableSet(new HashSet<>(b));
    }
}
