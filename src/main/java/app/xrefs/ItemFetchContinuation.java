/*
 * Carries XrefResolver.resolveNested across a suspension. The saved fields keep an XrefEntry, a
 * ServiceRegistry, a CloudStorageItem and a resolver. invokeSuspend stores the resumed value in
 * result, then calls resolveNested again with nulls and this object.
 */
package app.xrefs;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import app.canvas.ServiceRegistry;
import app.cad.command.XrefEntry;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemFetchContinuation extends ContinuationImpl {
    public final XrefResolver service;
    public XrefEntry savedStorage;
    public ServiceRegistry savedConfig;
    public CloudStorageItem savedItem;
    public XrefResolver savedService;
    public Object result;
    public int label;

    public ItemFetchContinuation(final XrefResolver service, final ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    // Marks the call as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing in the sign bit keeps the low bits, so a label of 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.service.resolveNested(null, null, null, null, this);
    }
}
