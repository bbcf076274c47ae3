/*
 * Resumption state for CloudUrisKt.queryIntColumn: result receives the resumed value, and setting
 * label's sign bit before calling queryIntColumn again with this object marks the call as a
 * resumption.
 */
package app.ui3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryIntColumnContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public QueryIntColumnContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CloudUrisKt.queryIntColumn(null, null, null, this);
    }
}
