/*
 * Adapts Callback1 to two Function1 handlers for results that are arrays of CloudStorageItem.
 */
package com.evrinex.autocad.crosscloudfs.core;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

import kotlin.jvm.functions.Function1;

public final class ItemArrayCallback implements Callback1 {
	public final Function1 successCallback;
	public final Function1 errorCallback;
	
	public ItemArrayCallback(Function1 successCallback, Function1 errorCallback) {
		super();
		this.successCallback = successCallback;
		this.errorCallback = errorCallback;
	}
	
	@Override
	public final void onSuccess(Object result) {
		// A result that is not a CloudStorageItem[] throws ClassCastException; the array reaches
		// the success function without conversion.
		CloudStorageItem[] arg = (CloudStorageItem[]) result;
		this.successCallback.invoke(arg);
	}
	
	@Override
	public final void onError(ErrorCode errorCode) {
		this.errorCallback.invoke(errorCode);
	}
}
