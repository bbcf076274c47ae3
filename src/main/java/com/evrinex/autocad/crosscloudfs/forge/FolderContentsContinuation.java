/*
 * Holds the account, client, folder and project ids, an index and an int state while
 * listFolderContents is suspended. Resuming puts the resumed value in response, not in result,
 * then calls listFolderContents again with nulls, zero and this object.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FolderContentsContinuation extends ContinuationImpl {
    public String accountId;
    public ForgeClient client;
    public String folderId;
    public String projectId;
    public Object result;
    public int index;
    public Object response;
    public int state;
    public final ForgeProvider this$0;

    public FolderContentsContinuation(ForgeProvider forgeProvider, Continuation continuation) {
        super(continuation);
        this.this$0 = forgeProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.response = obj;
        // Sets bit 31 of state, so a state of 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.listFolderContents(null, null, null, null, 0, this);
    }
}
