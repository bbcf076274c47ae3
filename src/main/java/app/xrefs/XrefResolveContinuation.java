/*
 * Carries XrefResolver.resolveXref's resolver, service registry, cloud item, file name and host
 * name across suspensions.
 */
package app.xrefs;

import app.canvas.ServiceRegistry;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class XrefResolveContinuation extends ContinuationImpl {
    public XrefResolver resolver;
    public ServiceRegistry source;
    public CloudStorageItem cloudItem;
    public String fileName;
    public String hostName;
    public Object result;
    public int label;
    public final XrefResolver xrefResolver;

    public XrefResolveContinuation(XrefResolver xrefResolver, ContinuationImpl continuation) {
        super(continuation);
        this.xrefResolver = xrefResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Setting label's sign bit marks this call as a resumption. The four arguments are null,
        // and this object is passed as the continuation.
        return this.xrefResolver.resolveXref(null, null, null, null, this);
    }
}
