/*
 * Suspension frame for MappingCollector.emit. It stores the value a suspended call resumed with
 * and a label, then calls emit again with itself so emit can continue from the step it left.
 */
package assistant;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.pricing.MappingCollector;

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public final MappingCollector function;
    public Object result;

    public CollectContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.function = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds the resumed value for emit to read back from this frame.
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.function.emit(null, this);
    }
}
