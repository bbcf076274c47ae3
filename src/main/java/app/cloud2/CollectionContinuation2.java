/*
 * Holds the resumable state of RecentItemManager.getItemUris: label records where to resume, and
 * the iterator, both collections and the manager are kept across a suspension.
 */
package app.cloud2;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionContinuation2 extends ContinuationImpl {
    public int label;
    public final RecentItemManager owner;
    public Iterator iterator;
    public Object result;
    public RecentItemManager manager;
    public Collection items;
    public Collection uris;

    public CollectionContinuation2(RecentItemManager recentItemManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recentItemManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering getItemUris with this object, which flags
        // the call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getItemUris(null, this);
    }
}
