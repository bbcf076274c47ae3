/*
 * Resume state for XrefResolver.finishXref: a resolver, an input object, a CloudStorageVersion and
 * a ServiceRegistry are kept here while the call is suspended. invokeSuspend saves the resumed
 * value, sets the top bit of label and calls finishXref again with three nulls and this object.
 */
package app.xrefs;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;

import app.canvas.ServiceRegistry;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VersionPathContinuation extends ContinuationImpl {
    public final XrefResolver service;
    public XrefResolver savedService;
    public Object savedInput;
    public CloudStorageVersion savedVersion;
    public ServiceRegistry savedConfig;
    public Object result;
    public int label;

    public VersionPathContinuation(final XrefResolver service, final ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    // Marks the call as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.finishXref(null, null, null, this);
    }
}
