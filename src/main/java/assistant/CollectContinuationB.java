/*
 * Second suspension frame for MappingCollector.emit, built the same way as CollectContinuation. It
 * records the resumed value and flags the label before it passes itself back into emit to
 * continue.
 */
package assistant;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.pricing.MappingCollector;

public final class CollectContinuationB extends ContinuationImpl {
    public int label;
    public final MappingCollector function;
    public Object result;

    public CollectContinuationB(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.function = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value stays here until emit reads it again.
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.function.emit(null, this);
    }
}
