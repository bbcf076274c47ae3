package com.evrinex.autocad.crosscloudfs.core;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

import kotlin.jvm.functions.Function1;

/**
 * Casts the result to CloudStorageVersion and hands its item to the success function (createItem's
 * success takes the created item); passes the ErrorCode unchanged to the error function.
 */
public final class CloudVersionCallback implements Callback1 {
	public final Function1 successCallback;
	public final Function1 errorCallback;

	public CloudVersionCallback(Function1 successCallback, Function1 errorCallback) {
		super();
		this.successCallback = successCallback;
		this.errorCallback = errorCallback;
	}

	@Override
	public final void onSuccess(Object result) {
		// Any other result type throws ClassCastException before successCallback runs.
		CloudStorageVersion version = (CloudStorageVersion) result;
		this.successCallback.invoke(version.getItem());
	}

	@Override
	public final void onError(ErrorCode errorCode) {
		this.errorCallback.invoke(errorCode);
	}
}
