/*
 * Resume frame for RecentItemManager.listRootFolder: invokeSuspend stores the incoming result and
 * re-enters that method with this object.
 */
package app.cloud2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecentListContinuation extends ContinuationImpl {
    public RecentItemManager caller;
    public Object result;
    public int label;
    public final RecentItemManager this$0;

    public RecentListContinuation(RecentItemManager recentItemManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label marks the re-entry as a resumption of this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.listRootFolder(this);
    }
}
