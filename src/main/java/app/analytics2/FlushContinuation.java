/*
 * Carries the progress of TrackerRepository.flush between suspensions, including an lp.d_2 value.
 * On resume, invokeSuspend stores the result, sets the top bit of state, and calls flush again
 * with this object.
 */
package app.analytics2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlushContinuation extends ContinuationImpl {
    public TrackerRepository service;
    public lp.d_2 entity;
    public Object result;
    public final TrackerRepository owner;
    public int state;

    public FlushContinuation(TrackerRepository repository, ContinuationImpl continuation) {
    	super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.flush(this);
    }
}
