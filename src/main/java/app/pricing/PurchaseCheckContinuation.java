/*
 * Continuation for SwitchingCollector.emit that holds the collector, the step label and the last
 * result while emit is suspended.
 */
package app.pricing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for SwitchingCollector.emit.
 */
public final class PurchaseCheckContinuation extends ContinuationImpl {

    public SwitchingCollector owner;
    public final SwitchingCollector delegate;
    public int label;
    public Object value;

    public PurchaseCheckContinuation(SwitchingCollector delegate2, Continuation completion) {
        super(completion);
        this.delegate = delegate2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Marks the resumption by setting the sign bit of label, then calls emit again with a null
        // value and this continuation.
        this.label |= Integer.MIN_VALUE;
        return delegate.emit(null, this);
    }
}
