/*
 * Coroutine continuation for CloudFileManager.resetLocalFiles. It stores the resumed result, the
 * manager and the label step counter.
 */
package app.cloud2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetLocalFilesContinuation extends ContinuationImpl {
    public Object result;
    public final CloudFileManager this$0;
    public CloudFileManager cloudFileManager;
    public int label;

    public ResetLocalFilesContinuation(CloudFileManager cloudFileManager, ContinuationImpl completion) {
        super(completion);
        this.this$0 = cloudFileManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the re-entry into resetLocalFiles as a resumption of this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resetLocalFiles(this);
    }
}
