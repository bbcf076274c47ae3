/*
 * Keeps the state of a suspended TrackerStepHandler.upload call, including a saved event id list,
 * and re-enters upload with itself on resume.
 */
package app.tracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class TrackerUploadContinuation extends ContinuationImpl {
    public TrackerStepHandler datasource;
    public List eventIds;
    public final TrackerStepHandler owner;
    public int label;
    public Object result;

    public TrackerUploadContinuation(TrackerStepHandler $owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resume to upload.
        this.label |= Integer.MIN_VALUE;
        return this.owner.upload(null, null, this);
    }
}
