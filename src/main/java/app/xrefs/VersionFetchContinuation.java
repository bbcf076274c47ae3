/*
 * Resume state for XrefResolver.applyDependencyResolution, saving an XrefEntry, the resolver, a
 * CloudStorageItem and a CloudStorageVersion across a suspension. invokeSuspend puts the resumed
 * value in result, sets label's sign bit and re-enters applyDependencyResolution with four nulls
 * and this object.
 */
package app.xrefs;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;

import app.cad.command.XrefEntry;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VersionFetchContinuation extends ContinuationImpl {
    public final XrefResolver service;
    public XrefEntry savedStorage;
    public XrefResolver savedService;
    public CloudStorageItem savedItem;
    public CloudStorageVersion savedVersion;
    public Object result;
    public int label;

    public VersionFetchContinuation(final XrefResolver service, final ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    // Marks the call as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The low bits of label survive the OR; only bit 31 changes.
        this.label |= Integer.MIN_VALUE;
        return this.service.applyDependencyResolution(null, null, null, null, this);
    }
}
