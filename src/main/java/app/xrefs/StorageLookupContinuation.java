/*
 * Resume state for XrefResolver.processXref: three untyped key slots sit beside a
 * CloudStorageItem, an XrefEntry and a resolver. invokeSuspend stores the value handed back in
 * result, sets the sign bit of label and calls processXref again with five nulls followed by this
 * object.
 */
package app.xrefs;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import app.cad.command.XrefEntry;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorageLookupContinuation extends ContinuationImpl {
    public final XrefResolver service;
    public CloudStorageItem savedItem;
    public XrefResolver savedService;
    public Object savedKeyA;
    public Object savedKeyB;
    public Object savedKeyC;
    public XrefEntry savedStorage;
    public Object result;
    public int label;

    public StorageLookupContinuation(final XrefResolver service, final ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    // Marks the call as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.processXref(null, null, null, null, null, this);
    }
}
