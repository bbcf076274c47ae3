/*
 * Keeps the state of a suspended TrackerStepHandler.sync call and re-enters sync with itself on
 * resume.
 */
package app.tracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackerSyncContinuation extends ContinuationImpl {
    public TrackerStepHandler datasource;
    public final TrackerStepHandler owner;
    public int label;
    public Object result;

    public TrackerSyncContinuation(TrackerStepHandler $owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit lets sync tell this resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sync(null, this);
    }
}
