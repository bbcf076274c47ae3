/*
 * Keeps the state of a suspended TrackerStepHandler.resume call, with a saved handler reference,
 * and calls resume again with itself when the coroutine resumes.
 */
package app.tracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackerResumeContinuation extends ContinuationImpl {
    public TrackerStepHandler datasource;
    public final TrackerStepHandler owner;
    public int label;
    public Object result;

    public TrackerResumeContinuation(TrackerStepHandler $owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, this);
    }
}
