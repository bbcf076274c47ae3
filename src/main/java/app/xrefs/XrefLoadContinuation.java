/*
 * Keeps XrefViewModel.isLocalXrefPath's view model, entry and cloud item across a suspension. On
 * resume it saves the result, sets label's sign bit to mark a resumption and re-enters
 * isLocalXrefPath with null arguments and itself as continuation.
 */
package app.xrefs;

import app.cad.command.XrefEntry;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class XrefLoadContinuation extends ContinuationImpl {
    public XrefViewModel viewModel;
    public XrefEntry item;
    public CloudStorageItem cloudItem;
    public Object result;
    public int label;
    public final XrefViewModel xrefViewModel;

    public XrefLoadContinuation(XrefViewModel xrefViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.xrefViewModel = xrefViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.xrefViewModel.isLocalXrefPath(null, null, this);
    }
}
