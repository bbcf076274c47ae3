/*
 * Holds a provider, a job list object, an int state and the resumed value while refreshedItemInfo
 * is suspended. On resume it calls refreshedItemInfo again with nulls, false and itself; a
 * ForgeProviderException passes through.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshItemInfoContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public ForgeProvider provider;
    public Object jobList;
    public final ForgeProvider this$0;

    public RefreshItemInfoContinuation(ForgeProvider forgeProvider, Continuation continuation) {
        super(continuation);
        this.this$0 = forgeProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ForgeProviderException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.refreshedItemInfo(null, null, false, this);
    }
}
