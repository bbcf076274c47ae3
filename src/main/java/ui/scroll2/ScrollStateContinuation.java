/*
 * Keeps the suspended state of PointerSuspend.awaitPointerPass: a flag, a pending PointerPass, the
 * owning PointerTimeoutScope, the last result and the label. On resumption it stores the result,
 * sets the sign bit of label, and re-enters awaitPointerPass with placeholder arguments and
 * itself.
 */
package ui.scroll2;

import app.pointer.PointerPass;
import app.pointer.PointerTimeoutScope;

import coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ScrollStateContinuation extends ContinuationImpl {
    public boolean flag;
    public PointerPass pending;
    public Object result;
    public int label;
    public PointerTimeoutScope owner;

    public ScrollStateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PointerSuspend.awaitPointerPass(null, false, null, this);
    }
}
