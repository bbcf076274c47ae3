// kotlinx.coroutines builders under a short name (launch with default args, CoroutineScope, Job, SupervisorJob, runBlocking, withContext), handing on to the real ones.
package bp;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

public final class f0_2 {

    private f0_2() {
    }

    /**
     * launch$default: mask bit 1 leaves the context at EmptyCoroutineContext, bit 2 the start at
     * DEFAULT. A given start is CoroutineStart's ordinal plus one (0 also means DEFAULT).
     */
    public static w1_2 w(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineStart coroutineStart = ((mask & 2) != 0 || start == 0)
                ? CoroutineStart.DEFAULT : CoroutineStart.values()[start - 1];
        return new JobHandle(BuildersKt.launch(scope, context, coroutineStart, block));
    }

    /** CoroutineScope(context). */
    public static CoroutineScope c(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** Job(). */
    public static i1_2 d() {
        return new CompletableJobHandle(JobKt.Job(null));
    }

    /** SupervisorJob(). */
    public static i1_2 e() {
        return new CompletableJobHandle(SupervisorKt.SupervisorJob(null));
    }

    /** runBlocking(context, block). */
    public static <T> T A(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            // Kotlin callers declare no checked exceptions: pass it on unchanged.
            throw f0_2.<RuntimeException>rethrow(e);
        }
    }

    /** withContext(context, block). */
    public static Object G(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<Object>, ? extends Object> block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }

    /** CancellationException(message, cause). */
    public static java.util.concurrent.CancellationException a(String message, Throwable cause) {
        return kotlinx.coroutines.ExceptionsKt.CancellationException(message, cause);
    }
}
