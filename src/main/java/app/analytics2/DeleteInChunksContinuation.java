/*
 * Keeps TrackerRepository.deleteInChunks resumable across suspensions, storing an action, an item
 * list, three counters, an index and a timestamp. invokeSuspend saves the result, sets the sign
 * bit of state, and re-enters deleteInChunks with null in place of both arguments.
 */
package app.analytics2;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteInChunksContinuation extends ContinuationImpl {
    public TrackerRepository service;
    public Function2 action;
    public List items;
    public Object result;
    public final TrackerRepository owner;
    public int state;
    public int count;
    public int total;
    public int index;
    public long timestamp;

    public DeleteInChunksContinuation(TrackerRepository repository, ContinuationImpl continuation) {
    	super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.deleteInChunks(null, null, this);
    }
}
