/*
 * Holds the suspended state of AdpTokenManager.fetchUserId between resumptions. When the awaited
 * result arrives, invokeSuspend records it in result, flags label and calls fetchUserId again with
 * this same continuation. It returns whatever that call returns.
 */
package app.auth3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {

    public int label;
    public Object result;
    public AdpTokenManager result2;
    public final AdpTokenManager manager;

    public SuspendStateMachine(AdpTokenManager adpTokenManager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = adpTokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of the suspended state machine
        this.label |= 0x80000000;
        Object value = this.manager.fetchUserId(this);
        return value;
    }
}
