/*
 * Suspension state for TrackerRepository.storeMessage, holding an lp.d_2 value, a Message2, a
 * String key and the repository. invokeSuspend saves the incoming result, sets the sign bit of
 * state, and calls storeMessage with null and this object.
 */
package app.analytics2;

import facets.Message2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreMessageContinuation extends ContinuationImpl {
    public TrackerRepository service;
    public lp.d_2 entity;
    public Message2 cache;
    public String key;
    public Object result;
    public int state;
    public final TrackerRepository owner;

    public StoreMessageContinuation(TrackerRepository service, ContinuationImpl continuation) {
        super(continuation);

        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.storeMessage(null, this);
    }
}
