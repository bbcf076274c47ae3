/*
 * Holds a provider, a Callback1, an int state and the resumed value while getProjectName is
 * suspended. On resume it sets the sign bit of state and re-enters getProjectName with four nulls
 * and this object as the continuation.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectNameContinuation extends ContinuationImpl {
    public ForgeProvider provider;
    public Callback1 callback;
    public Object result;
    public int state;
    public final ForgeProvider this$0;

    public ProjectNameContinuation(ForgeProvider forgeProvider, Continuation continuation) {
        super(continuation);
        this.this$0 = forgeProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.getProjectName(null, null, null, null, this);
    }
}
