/*
 * Holds a File, the resumed value and an int state while ForgeClient.downloadFile is suspended. On
 * resume it re-enters downloadFile with nulls and this object. Any InvalidParamException or
 * IOException that call throws passes straight out of invokeSuspend.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.io.IOException;

public final class ForgeClientContinuation extends ContinuationImpl {
    public File file;
    public Object result;
    public int state;
    public final ForgeClient this$0;

    public ForgeClientContinuation(ForgeClient forgeClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = forgeClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ForgeException.InvalidParamException, IOException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.downloadFile(null, null, null, this);
    }
}
