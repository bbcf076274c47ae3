/*
 * Holds the resumption state of the suspending create call, keeping its arguments and working
 * values across suspension points. On resume it stores the result, marks state and re-enters
 * create with itself so it continues where it stopped.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of DriveRepository.create.
public final class CreateContinuation extends ContinuationImpl {
    /**
     * These fields keep create's locals while the call is suspended and no stack frame exists.
     */
    public DriveRepository spilledRepository;
    public String name;
    public String parentId;
    public String cursor;
    public Serializable path;
    public Object content;
    public Object value;
    public int state;
    public final DriveRepository repository;

    public CreateContinuation(DriveRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result)
        throws AutodeskDriveException.InvalidParamException, AutodeskDriveException.InvalidResponseException, AutodeskDriveException.OperationAbortedException {
        this.value = result;
        // The sign bit tells create this is a resumption, so its null arguments are not used as
        // fresh input.
        this.state |= Integer.MIN_VALUE;
        return this.repository.create(null, null, null, null, null, this);
    }

}
