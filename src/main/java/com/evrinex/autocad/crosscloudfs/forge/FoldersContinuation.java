/*
 * Holds the account id, project id, a provider and an int state while listFolders is suspended. On
 * resume it stores the resumed value, sets the sign bit of state and calls listFolders again with
 * nulls and this object.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FoldersContinuation extends ContinuationImpl {
    public String accountId;
    public Object result;
    public int state;
    public String projectId;
    public ForgeProvider provider;
    public final ForgeProvider this$0;

    public FoldersContinuation(ForgeProvider forgeProvider, Continuation continuation) {
        super(continuation);
        this.this$0 = forgeProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.listFolders(null, null, null, this);
    }
}
