// kotlinx.coroutines' flow factories under a short name: c(initial) is MutableStateFlow(initial),
// b(mask) MutableSharedFlow() with the arguments the mask leaves at their defaults (replay 0, no
// extra buffer, SUSPEND on overflow), handing on to the real functions.
package app.engine.query;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class p0_2 {
    private p0_2() {
    }

    public static <T> MutableStateFlow<T> c(T initial) {
        return StateFlowKt.MutableStateFlow(initial);
    }

    public static <T> MutableSharedFlow<T> b(int mask) {
        return SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }
}
