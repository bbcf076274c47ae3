/*
 * Holds the account id, project id, identity map, an int state and the resumed value while
 * connectWithProvidedIdentity is suspended. On resume it calls that method again, passing itself
 * as the continuation.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.HashMap;

public final class ConnectContinuation extends ContinuationImpl {
    public String accountId;
    public HashMap identities;
    public String projectId;
    public Object result;
    public int state;
    public final ForgeProvider this$0;

    public ConnectContinuation(ForgeProvider forgeProvider, Continuation continuation) {
        super(continuation);
        this.this$0 = forgeProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ForgeProviderException {
        this.result = obj;
        // Sets the sign bit of state, so a state of 1 becomes 0x80000001, a negative int.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.connectWithProvidedIdentity(null, null, null, null, this);
    }
}
