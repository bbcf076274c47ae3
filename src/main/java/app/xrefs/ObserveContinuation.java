package app.xrefs;

import continuation.Continuation;

public final class ObserveContinuation extends Continuation {
    public XrefResolver store;
    public final XrefResolver this$0;
    public Object result;
    public int label;

    public ObserveContinuation(XrefResolver xrefResolver, Continuation continuation) {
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
