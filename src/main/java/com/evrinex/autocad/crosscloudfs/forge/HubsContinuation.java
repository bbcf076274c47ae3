/*
 * Holds a provider, an int state and the resumed value while listHubs is suspended. On resume it
 * sets the sign bit of state and calls listHubs again with nulls and itself; any
 * ForgeProviderException from that call passes through.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HubsContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ForgeProvider this$0;
    public ForgeProvider provider;

    public HubsContinuation(ForgeProvider forgeProvider, Continuation continuation) {
        super(continuation);
        this.this$0 = forgeProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ForgeProviderException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.listHubs(null, null, this);
    }
}
