/*
 * Resume frame for RecentItemManager.getRecentFileRoot: invokeSuspend stores the incoming result
 * and re-enters that method with this object.
 */
package app.cloud2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParentItemContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RecentItemManager this$0;

    public ParentItemContinuation(RecentItemManager recentItemManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the call as a resumption of this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getRecentFileRoot(this);
    }
}
