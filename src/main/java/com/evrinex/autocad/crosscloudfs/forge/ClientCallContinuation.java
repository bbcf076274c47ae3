/*
 * Resumption state for ForgeClient.executeRequest: invokeSuspend stores the value it is resumed
 * with and re-enters executeRequest with itself as continuation, so the method picks up from the
 * state kept in label.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientCallContinuation extends ContinuationImpl {
    public ForgeClient L$0;
    public final ForgeClient this$0;
    public int label;
    public Object result;

    /**
     * this$0 is the client whose executeRequest is re-entered; the outer continuation goes to
     * ContinuationImpl.
     */
    public ClientCallContinuation(ForgeClient encodeValue, Continuation encodeValue2) {
        super(encodeValue2);
        this.this$0 = encodeValue;
    }

    @Override
    public final Object invokeSuspend(Object encodeValue) {
        this.result = encodeValue;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeRequest(null, this);
    }
}
