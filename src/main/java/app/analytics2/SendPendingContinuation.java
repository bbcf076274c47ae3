/*
 * Keeps TrackerRepository.sendPending resumable, with a pending list, an item list and an index
 * stored as fields. invokeSuspend records the result, sets the top bit of state, and re-enters
 * sendPending with this object.
 */
package app.analytics2;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendPendingContinuation extends ContinuationImpl {
    public TrackerRepository service;
    public List pending;
    public List items;
    public int index;
    public Object result;
    public final TrackerRepository owner;
    public int state;

    public SendPendingContinuation(TrackerRepository repository, ContinuationImpl continuation) {
    	super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.sendPending(this);
    }
}
