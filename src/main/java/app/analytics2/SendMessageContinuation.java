/*
 * Suspension state for TrackerRepository.sendMessage, holding a Message2. invokeSuspend stores the
 * incoming result, sets the sign bit of state, and calls sendMessage again with null and false
 * instead of the original arguments.
 */
package app.analytics2;

import facets.Message2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendMessageContinuation extends ContinuationImpl {
    public TrackerRepository service;
    public Message2 cache;
    public Object result;
    public final TrackerRepository owner;
    public int state;

    public SendMessageContinuation(TrackerRepository repository, ContinuationImpl continuation) {
    	super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.sendMessage(null, false, this);
    }
}
