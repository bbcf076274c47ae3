/*
 * Holds the resumption state of the suspending resolve call, keeping the repository, item id and
 * context across suspension points. On resume it stores the result, marks state and re-enters
 * resolve with itself.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive;

import com.evrinex.autocad.crosscloudfs.acaddm.DmContext;

import java.io.IOException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of DriveRepository.resolve.
public final class ResolveContinuation extends ContinuationImpl {
    /**
     * Saved locals of resolve, restored when it resumes so the null arguments of the re-entry are
     * not needed.
     */
    public DriveRepository spilledRepository;
    public String itemId;
    public DmContext context;
    public Object result;
    public int state;
    public final DriveRepository repository;

    public ResolveContinuation(DriveRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        // The sign bit marks the call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.repository.resolve(null, null, null, null, this);
    }
}
