/*
 * Resumption state for CloudUrisKt.getFileType: result receives the resumed value, and label's
 * sign bit marks the re-call as a resumption. session lets getFileType keep a FileExtensions
 * between calls.
 */
package app.ui3;

import app.cloud2.FileExtensions;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetFileTypeContinuation extends ContinuationImpl {
    public FileExtensions session;
    public Object result;
    public int label;

    public GetFileTypeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CloudUrisKt.getFileType(null, null, this);
    }
}
