// Stand-in for Compose's SnapshotStateObserver.ObservedScopeMap under a short name: a is what to run for a scope
// whose reads changed, readers each state's observing scopes, g the scopes invalidated since the last pass.
package x0;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class t_2 {
    public final Function1 a;
    public final Map<Object, Set<Object>> readers = new HashMap<>();
    public final u.a0_2 g = new u.a0_2();

    public t_2(Function1 onChanged) {
        this.a = onChanged;
    }

    /** Records that scope read state. */
    public void recordRead(Object scope, Object state) {
        readers.computeIfAbsent(state, key -> new LinkedHashSet<>()).add(scope);
    }

    /** Marks each scope that read one of the changed states; true when any was marked. */
    public boolean invalidate(Set<?> changed) {
        boolean any = false;
        for (Object state : changed) {
            Set<Object> scopes = readers.get(state);
            if (scopes != null) {
                for (Object scope : scopes) {
                    g.a(scope);
                    any = true;
                }
            }
        }
        return any;
    }
}
