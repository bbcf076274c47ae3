/*
 * Keeps a result, a label and an owning PointerTimeoutScope across suspension. On resumption it
 * stores the result, sets the sign bit of label, and calls a static helper with a null first
 * argument and itself.
 */
package ui.scroll2;

import app.pointer.PointerTimeoutScope;

import coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SimpleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public PointerTimeoutScope owner;

    public SimpleContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return com.launchdarkly.sdk.android.h0_2.f(null, this);
    }
}
