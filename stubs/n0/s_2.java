// Stand-in for the Compose runtime's CompositionImpl under a short name: w records a state object
// read during composition, p invalidates a recompose scope (here it is queued to recompose).
package n0;

import java.util.ArrayList;
import java.util.List;

public final class s_2 {
    public final u.a0_2 reads = new u.a0_2();
    public final List<Object> invalidated = new ArrayList<>();

    public void w(Object value) {
        reads.a(value);
    }

    public void p(Object scope, Object instance) {
        invalidated.add(scope);
    }
}
