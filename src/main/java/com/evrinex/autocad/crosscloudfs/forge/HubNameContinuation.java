/*
 * Resumption state for ForgeProvider.getHubName: invokeSuspend keeps the value it is resumed with
 * in result and calls getHubName again with null for the three ordinary arguments and itself as
 * continuation, so the method continues from label.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HubNameContinuation extends ContinuationImpl {
    public ForgeProvider L$0;
    public Callback1 L$1;
    public final ForgeProvider this$0;
    public int label;
    public Object result;

    public HubNameContinuation(ForgeProvider provider, Continuation continuation) {
        super(continuation);
        this.this$0 = provider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getHubName(null, null, null, this);
    }
}
