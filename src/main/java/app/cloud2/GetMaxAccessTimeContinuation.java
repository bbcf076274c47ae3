/*
 * Holds the resumable state of RecentItemManager.getMaxAccessTime: the resume label, the latest
 * result and the CloudStorageItem kept across suspension.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetMaxAccessTimeContinuation extends ContinuationImpl {
    public int label;
    public final RecentItemManager owner;
    public Object result;
    public CloudStorageItem item;

    public GetMaxAccessTimeContinuation(RecentItemManager recentItemManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recentItemManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit so that re-entering getMaxAccessTime with this object counts as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getMaxAccessTime(null, this);
    }
}
