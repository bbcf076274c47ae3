/*
 * Zero-argument function that resumes the stored continuation with a Success wrapping ao.a0_2.a,
 * then returns that same value. The mode chosen at construction selects a switch branch, but every
 * branch, default included, does the same work, so the mode never changes the outcome. After
 * resuming, control goes back to the code suspended on this continuation, with the wrapped value
 * as its result.
 */
package app.cloud2;

import app.result.Result.Success;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Resumes the waiting continuation with a successful empty result. */
public final class DeleteContinuationCallback extends Lambda implements Function0 {

    public final int mode;
    public final kotlin.coroutines.Continuation continuation;

    public DeleteContinuationCallback(final kotlin.coroutines.Continuation continuation, final int mode) {
        super(0);
        this.mode = mode;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    final ao.a0_2 unit;
                    final Success success = new Success(unit = ao.a0_2.a);
                    this.continuation.resumeWith(success);
                    return unit;
                }
            case 1:
                {
                    final ao.a0_2 unit;
                    final Success success = new Success(unit = ao.a0_2.a);
                    this.continuation.resumeWith(success);
                    return unit;
                }
            case 2:
                {
                    final ao.a0_2 unit;
                    final Success success = new Success(unit = ao.a0_2.a);
                    this.continuation.resumeWith(success);
                    return unit;
                }
            default:
                {
                    final ao.a0_2 unit;
                    final Success success = new Success(unit = ao.a0_2.a);
                    this.continuation.resumeWith(success);
                    return unit;
                }
        }
    }
}
