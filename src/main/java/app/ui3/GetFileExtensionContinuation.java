/*
 * Resumption state for CloudUrisKt.getFileExtension: result receives the resumed value, and
 * setting label's sign bit before calling getFileExtension again with this object marks the call
 * as a resumption.
 */
package app.ui3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetFileExtensionContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public GetFileExtensionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CloudUrisKt.getFileExtension(null, null, this);
    }
}
