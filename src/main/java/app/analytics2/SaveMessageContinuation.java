/*
 * Suspension state for TrackerRepository.saveMessage, holding a Message2 and a boolean.
 * invokeSuspend stores the result, sets the top bit of state, and re-enters saveMessage passing
 * null and false in place of the original arguments.
 */
package app.analytics2;

import facets.Message2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveMessageContinuation extends ContinuationImpl {
    public TrackerRepository service;
    public Message2 cache;
    public boolean enabled;
    public Object result;
    public final TrackerRepository owner;
    public int state;

    public SaveMessageContinuation(TrackerRepository repository, ContinuationImpl continuation) {
    	super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.saveMessage(null, false, this);
    }
}
