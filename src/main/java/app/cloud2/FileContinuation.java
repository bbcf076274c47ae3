/*
 * Holds the resumable state of RecentItemManager.validateLocalItem, namely the resume label and
 * the latest result.
 */
package app.cloud2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileContinuation extends ContinuationImpl {
    public int label;
    public final RecentItemManager owner;
    public Object result;

    public FileContinuation(RecentItemManager recentItemManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recentItemManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's sign bit marks this call as a resumption before validateLocalItem is
        // re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.validateLocalItem(null, this);
    }
}
