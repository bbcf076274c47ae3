/*
 * Adapts the Callback1 interface to a pair of Kotlin Function1 handlers for a dependency
 * resolution result.
 */
package com.evrinex.autocad.crosscloudfs.core;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

import kotlin.jvm.functions.Function1;

/**
 * Casts the result to CloudStorageDependencyResolution and hands its item to the success function;
 * passes errors through unchanged.
 */
public final class DependencyResolutionCallback implements Callback1 {
	public final Function1 successCallback;
	public final Function1 errorCallback;
	
	public DependencyResolutionCallback(Function1 successCallback, Function1 errorCallback) {
		super();
		this.successCallback = successCallback;
		this.errorCallback = errorCallback;
	}
	
	@Override
	public final void onSuccess(Object result) {
		// A result of any other type throws ClassCastException. The remote pxl string and
		// resolution type that DependencyResolutionCreator reads are not forwarded.
		CloudStorageDependencyResolution dependencies = (CloudStorageDependencyResolution) result;
		this.successCallback.invoke(dependencies.getItem());
	}
	
	@Override
	public final void onError(ErrorCode errorCode) {
		this.errorCallback.invoke(errorCode);
	}
}
