/*
 * A coroutine continuation for RecentItemManager.ensureLocalRoot. owner is fixed; state, result
 * and label are public mutable slots. On resume it saves the value, sets label's sign bit and
 * re-enters ensureLocalRoot.
 */
package app.cloud2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationC extends ContinuationImpl {
    
    public final RecentItemManager owner;
    
    public RecentItemManager state;
    
    public Object result;
    
    public int label;

    public SuspendContinuationC(RecentItemManager recentItemManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.ensureLocalRoot(this);
    }
}
