/*
 * Keeps the suspended state of PointerSuspend.awaitPointer: a result, a label and an owning
 * PointerTimeoutScope. On resumption it stores the result, sets the sign bit of label, and calls
 * awaitPointer again with null and itself.
 */
package ui.scroll2;

import app.pointer.PointerTimeoutScope;

import coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public PointerTimeoutScope owner;

    public StateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PointerSuspend.awaitPointer(null, this);
    }
}
