/*
 * Holds the resumption state of the suspending upload call, keeping the name, progress function
 * and file across suspension points. On resume it stores the result, marks state and re-enters
 * upload with itself.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive;

import java.io.File;
import java.io.IOException;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of DriveRepository.upload.
public final class UploadContinuation extends ContinuationImpl {
    /**
     * Saved locals of upload, kept while the call is suspended.
     */
    public String name;
    public Function2 progress;
    public File file;
    public Object result;
    public int state;
    public final DriveRepository repository;

    public UploadContinuation(DriveRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        // The sign bit marks the call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.repository.upload(null, null, null, this);
    }
}
