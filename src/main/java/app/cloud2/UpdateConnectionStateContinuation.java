/*
 * Coroutine continuation for RecentItemManager.updateConnectionState. Between suspensions it keeps
 * the extended item and a saved value in fields.
 */
package app.cloud2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateConnectionStateContinuation extends ContinuationImpl {
    public Object result;
    public final RecentItemManager this$0;
    public ExtendedCloudItem extendedItem;
    public Object savedValue;
    public int label;

    public UpdateConnectionStateContinuation(RecentItemManager recentItemManager, ContinuationImpl completion) {
        super(completion);
        this.this$0 = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the re-entry as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateConnectionState(null, this);
    }

}
