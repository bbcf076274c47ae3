/*
 * Coroutine continuation for XrefResolver.initialize: it holds the resolver, the last resumed
 * result and a label, and on resumption stores the result, sets the label's sign bit and re-enters
 * initialize with itself.
 */
package app.xrefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public XrefResolver store;
    public final XrefResolver this$0;
    public Object result;
    public int label;

    public FetchContinuation(XrefResolver xrefResolver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = xrefResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.initialize(this);
    }
}
