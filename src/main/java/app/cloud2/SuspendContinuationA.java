/*
 * A coroutine continuation for RecentItemManager.findLocalFileItem. invokeSuspend stores the
 * resumed value in result, sets the sign bit of label, and calls findLocalFileItem again with this
 * object as its continuation.
 */
package app.cloud2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationA extends ContinuationImpl {
    public int label;
    public final RecentItemManager owner;
    public Object result;

    public SuspendContinuationA(RecentItemManager recentItemManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.findLocalFileItem(this);
    }
}
