// Stand-in for Compose runtime's top-level functions under a renamed name (collectAsState, mutableStateOf,
// LaunchedEffect), handing on to androidx.compose.runtime.SnapshotStateKt and EffectsKt.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class ComposeEffects {
    private ComposeEffects() {
    }

    /** The flow's current value as state, updated as the flow emits (in the composition's context). */
    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    public static MutableValue mutableStateOf(Object value, StatePolicy policy) {
        return new MutableValue(SnapshotStateKt.mutableStateOf(value, policy.policy));
    }

    public static void LaunchedEffect(Object key1, Object key2,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }
}
