/*
 * Holds the resume state for the suspend function runSuspendTask on MultiDelegate. When resumed,
 * it stores the incoming result and calls back into that function, passing itself.
 */
package app.analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.delegate.MultiDelegate;
import app.service.calls.ServiceCallContinuation;

public final class SuspendContinuation extends ContinuationImpl {
    public ServiceCallContinuation resultHolder;
    public Object result;
    public int state;
    public MultiDelegate sourceRef;
    public final MultiDelegate target;

    public SuspendContinuation(MultiDelegate multiDelegate, ContinuationImpl continuation) {
        super(continuation);
        this.target = multiDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks the call as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return this.target.runSuspendTask(null, this);
    }
}
