/*
 * Resumption state for CloudUrisKt.getFileSource: result receives the resumed value, and label's
 * sign bit marks the re-call as a resumption. handle is where getFileSource can keep an
 * ArchiveExtensions between calls.
 */
package app.ui3;

import app.cloud2.ArchiveExtensions;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetFileSourceContinuation extends ContinuationImpl {
    public ArchiveExtensions handle;
    public Object result;
    public int label;

    public GetFileSourceContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CloudUrisKt.getFileSource(null, null, this);
    }
}
