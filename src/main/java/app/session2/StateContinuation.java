/*
 * Holds the resume state of MappingCollector.emit. On resumption it stores the result, sets the
 * top bit of label so emit can tell a resumption from a fresh call, and re-enters emit with this
 * continuation and null for the value.
 */
package app.session2;

import app.pricing.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public final MappingCollector stateMachine;
    public int label;

    public StateContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.stateMachine = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.emit(null, this);
    }
}
