/*
 * Suspension state of findMatchingItem. Besides the label and result, it keeps the manager, the
 * item being matched, an iterator and the next item, so the pass over the iterator can pick up
 * after a suspension.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of RecentItemManager.findMatchingItem. */
public final class FindMatchingItemContinuation extends ContinuationImpl {
    public RecentItemManager savedManager;
    public CloudStorageItem item;
    /**
     * Holds the iterator across suspensions, so the same iteration continues instead of starting
     * from the first element.
     */
    public Iterator iterator;
    public CloudStorageItem nextItem;
    public Object result;
    public int label;
    public final RecentItemManager owner;

    public FindMatchingItemContinuation(final RecentItemManager recentItemManager, final ContinuationImpl continuation) {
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
        // The null argument goes with this object, and the method's return value, which may again
        // be the suspension marker, is passed straight back.
        return this.owner.findMatchingItem(null, this);
    }
}
