/*
 * Keeps the suspended state of XrefResolver.fetchVersion. On resume it saves the result, sets
 * label's sign bit to mark a resumption and calls fetchVersion again with itself.
 */
package app.xrefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class XrefCheckContinuation extends ContinuationImpl {
    public XrefResolver resolver;
    public Object result;
    public int label;
    public final XrefResolver xrefResolver;

    public XrefCheckContinuation(XrefResolver xrefResolver, ContinuationImpl continuation) {
        super(continuation);
        this.xrefResolver = xrefResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.xrefResolver.fetchVersion(null, this);
    }
}
