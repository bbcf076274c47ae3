/*
 * Keeps TrackerRepository.updateTracking resumable with a saved boolean. Unlike the other
 * continuations, it resumes through the static updateTracking, passing the owner explicitly
 * together with false and itself.
 */
package app.analytics2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateTrackingContinuation extends ContinuationImpl {
    public TrackerRepository service;
    public boolean flag;
    public Object result;
    public final TrackerRepository owner;
    public int state;

    public UpdateTrackingContinuation(TrackerRepository trackerRepository, ContinuationImpl continuation) {
    	super(continuation);
        this.owner = trackerRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        return TrackerRepository.updateTracking(this.owner, false, this);
    }
}
