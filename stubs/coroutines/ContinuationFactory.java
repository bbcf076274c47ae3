// Renamed kotlinx.coroutines.BuildersKt members (launch$default, withContext), handing on to the real class.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ContinuationFactory {
    private ContinuationFactory() {
    }

    /**
     * launch with Kotlin's default-argument mask: bit 1 = default context, bit 2 = default start. The
     * block is taken as Object so Kotlin callers can hand a suspend-function object (a Function2 once
     * compiled) as Java callers hand a Function2.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Object block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // start is the CoroutineStart as R8 unboxes an enum: 0 for none (the default), else ordinal + 1.
        CoroutineStart how = (mask & 2) != 0 || start == 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start - 1];
        return BuildersKt.launch(scope, ctx, how, (Function2) block);
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, int start, Object block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
