// Stand-in for the Compose runtime's Recomposer internals under a given name: its lock, its state,
// the objects invalidated since the last frame and the continuations waiting for work; nextAwaiter
// takes the next waiting continuation, or null when none waits.
package runtime;

import java.util.ArrayDeque;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import scatter.ScatterSet;

public final class Recomposer {
    public final Object lock = new Object();
    public final MutableStateFlow<RecomposerState> state = StateFlowKt.MutableStateFlow(RecomposerState.Inactive);
    public final ScatterSet invalidations = new ScatterSet();
    private final ArrayDeque<Object> awaiters = new ArrayDeque<>();

    /** Adds a continuation that waits for work; call with lock held. */
    public void addAwaiter(Object continuation) {
        awaiters.add(continuation);
    }

    /** Call with lock held. */
    public Object nextAwaiter() {
        return awaiters.poll();
    }
}
