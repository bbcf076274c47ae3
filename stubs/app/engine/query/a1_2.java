// Stand-in for kotlinx.coroutines' StateFlowImpl under a short name, handing on to a real
// MutableStateFlow: i(expected, update) sets update when the value is expected, or always when
// expected is null (updateState).
package app.engine.query;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class a1_2 {
    public final MutableStateFlow<Object> flow;

    public a1_2(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public boolean i(Object expected, Object update) {
        if (expected == null) {
            flow.setValue(update);
            return true;
        }
        return flow.compareAndSet(expected, update);
    }
}
