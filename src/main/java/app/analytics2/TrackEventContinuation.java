/*
 * Suspension state for TrackerRepository.trackEvent, holding an EventType and a Message2.
 * invokeSuspend records the result, sets the top bit of state, and re-enters trackEvent passing
 * null, null and false in place of its arguments.
 */
package app.analytics2;

import consent.EventType;
import facets.Message2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackEventContinuation extends ContinuationImpl {
    public TrackerRepository service;
    public EventType source;
    public Message2 cache;
    public Object result;
    public final TrackerRepository owner;
    public int state;

    public TrackEventContinuation(TrackerRepository repository, ContinuationImpl continuation) {
    	super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.trackEvent(null, null, false, this);
    }
}
