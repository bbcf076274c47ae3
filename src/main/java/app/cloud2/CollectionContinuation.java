/*
 * Resume frame for RecentItemManager.updateItemSizes: invokeSuspend stores the incoming result and
 * re-enters that method with this object, so the method itself carries on the resumed work.
 */
package app.cloud2;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionContinuation extends ContinuationImpl {
    public RecentItemManager caller;
    public Collection items;
    public Iterator iterator;
    public ExtendedCloudItem item;
    public Collection destination;
    public Object result;
    public int label;
    public final RecentItemManager this$0;

    public CollectionContinuation(RecentItemManager recentItemManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as one being resumed, so updateItemSizes
        // continues from it instead of treating the call as a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateItemSizes(this);
    }
}
