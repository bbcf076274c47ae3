/*
 * Holds the resume state of JsonBodyConverter.deserialize. On resumption it stores the result,
 * sets the top bit of label so deserialize can tell a resumption from a fresh call, and re-enters
 * deserialize with this continuation and nulls for the other arguments.
 */
package app.cloud;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OperationContinuation extends ContinuationImpl {
    public final JsonBodyConverter owner;
    public Object result;
    public int label;

    public OperationContinuation(JsonBodyConverter jsonBodyConverter,
                                 ContinuationImpl continuation) {
        super(continuation);
        this.owner = jsonBodyConverter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deserialize(null, null, null, this);
    }
}
