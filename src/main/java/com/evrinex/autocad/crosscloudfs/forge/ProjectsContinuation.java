/*
 * Holds a provider and the resumed value while listProjects is suspended, using an int field named
 * label. On resume it sets label's sign bit and calls listProjects again with nulls and itself.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ForgeProvider provider;
    public final ForgeProvider this$0;

    public ProjectsContinuation(ForgeProvider forgeProvider, Continuation continuation) {
        super(continuation);
        this.this$0 = forgeProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.listProjects(null, null, this);
    }
}
