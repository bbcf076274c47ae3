/*
 * Carries TrackerRepository.removeEvents across suspension with the repository and an item list.
 * invokeSuspend keeps the result, sets the sign bit of state, and calls removeEvents again with
 * null in place of the list.
 */
package app.analytics2;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveEventsContinuation extends ContinuationImpl {
    public TrackerRepository service;
    public List items;
    public Object result;
    public final TrackerRepository owner;
    public int state;

    public RemoveEventsContinuation(TrackerRepository repository, ContinuationImpl continuation) {
    	super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.removeEvents(null, this);
    }
}
