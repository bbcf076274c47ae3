/*
 * Holds the resumption state of the suspending count call: on resume it stores the result, marks
 * state and re-enters count with itself, so that call continues from its saved point.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of DriveRepository.count.
public final class CountContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final DriveRepository repository;

    public CountContinuation(DriveRepository repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags the call as a resumption rather than a fresh entry.
        this.state |= Integer.MIN_VALUE;
        return this.repository.count(null, this);
    }
}
