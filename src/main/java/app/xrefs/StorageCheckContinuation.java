/*
 * Resume state for XrefResolver.findMatchingItem, holding an XrefEntry and a resolver.
 * invokeSuspend saves the incoming result, sets label's sign bit and calls findMatchingItem again,
 * passing null for the first three arguments and this object last.
 */
package app.xrefs;

import app.cad.command.XrefEntry;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorageCheckContinuation extends ContinuationImpl {
    public final XrefResolver service;
    public XrefEntry savedStorage;
    public XrefResolver savedService;
    public Object result;
    public int label;

    public StorageCheckContinuation(final XrefResolver service, final ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    // Marks the call as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.findMatchingItem(null, null, null, this);
    }
}
