/*
 * Coroutine continuation for XrefResolver.flushPending: it holds the resolver, the last resumed
 * result and a label, and on resumption stores the result, sets the label's sign bit and re-enters
 * flushPending with itself.
 */
package app.xrefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public XrefResolver store;
    public final XrefResolver this$0;
    public Object result;
    public int label;

    public ObserveContinuation(XrefResolver xrefResolver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = xrefResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return XrefResolver.flushPending(this.this$0, this);
    }
}
