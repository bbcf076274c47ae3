/*
 * Holds the saved state of TrackerRepository.clear between suspensions; invokeSuspend stores the
 * delivered result, sets the top bit of state, and calls clear again with this object in place of
 * a fresh argument.
 */
package app.analytics2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public TrackerRepository service;
    public Object result;
    public final TrackerRepository owner;
    public int state;

    public ClearContinuation(TrackerRepository trackerRepository, ContinuationImpl continuation) {
    	super(continuation);
        this.owner = trackerRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.clear(null, this);
    }
}
