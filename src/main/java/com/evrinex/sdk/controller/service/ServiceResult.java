package com.evrinex.sdk.controller.service;

import android.os.Bundle;

/**
 * The outcome of an {@link ApiIntentService} action: the helpers' service result, with the
 * success and failure forms this service generation builds.
 */
public class ServiceResult extends com.evrinex.helpers.net.service.ServiceResult {

	public ServiceResult(final Bundle data) {
		super(data);
	}

	public ServiceResult(final int code, final String message) {
		super(code, message);
	}

	/** A success with an empty data bundle. */
	public static ServiceResult success() {
		return new ServiceResult(new Bundle());
	}

	/** A failure with the generic error code and no message. */
	public static ServiceResult failure() {
		return new ServiceResult(CODE_ERROR, null);
	}
}
