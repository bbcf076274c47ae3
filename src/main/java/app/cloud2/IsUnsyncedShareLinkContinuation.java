/*
 * Holds the resumable state of RecentItemManager.isUnsyncedShareLink, namely the resume label and
 * the latest result.
 */
package app.cloud2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IsUnsyncedShareLinkContinuation extends ContinuationImpl {
    public int label;
    public final RecentItemManager owner;
    public Object result;

    public IsUnsyncedShareLinkContinuation(RecentItemManager recentItemManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recentItemManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit to flag a resumption, then re-enters isUnsyncedShareLink with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isUnsyncedShareLink(null, this);
    }
}
