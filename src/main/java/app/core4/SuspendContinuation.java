/*
 * Continuation object for the suspend function CoroutineUtils.awaitLifecycle. It keeps the resumed
 * result and a state label, and invokeSuspend passes itself back into that function so execution
 * continues from the saved state.
 */
package app.core4;

import androidx.lifecycle.t_2;

import app.coroutine.CoroutineUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.checks.w_2;

public final class SuspendContinuation extends ContinuationImpl {
    public t_2 lifecycle;
    public Object result;
    public int scope;
    public w_2 scope0;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.scope |= Integer.MIN_VALUE;
        return CoroutineUtils.awaitLifecycle(null, this);
    }
}
