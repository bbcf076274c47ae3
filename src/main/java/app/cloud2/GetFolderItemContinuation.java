/*
 * Suspension state of getFolderItem. Besides the label and result, it keeps one saved value and
 * one cloud item across a suspension, so they are still there when the method resumes.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of RecentItemManager.getFolderItem. */
public final class GetFolderItemContinuation extends ContinuationImpl {
    public Object savedValue;
    /**
     * Keeps the item across the suspension point, since locals do not survive it.
     */
    public CloudStorageItem item;
    public Object result;
    public int label;
    public final RecentItemManager owner;

    public GetFolderItemContinuation(final RecentItemManager recentItemManager, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        int label = this.label;
        // the high bit marks a resumed call
        label = (label |= Integer.MIN_VALUE);
        this.label = label;
        // The return value, which may again be the suspension marker, goes straight back to the
        // caller.
        return this.owner.getFolderItem(null, this);
    }
}
