package com.evrinex.helpers.net.service;

import android.os.Bundle;

/** The outcome of a service action: a success with its data, or an error code and message. */
public class ServiceResult {

	public static final int CODE_SUCCESS = 0;
	public static final int CODE_ERROR = -1;

	public final int code;
	public final String message;
	public final Bundle data;

	public ServiceResult(final Bundle data) {
		this(CODE_SUCCESS, null, data);
	}

	public ServiceResult(final int code, final String message) {
		this(code, message, null);
	}

	private ServiceResult(final int code, final String message, final Bundle data) {
		this.code = code;
		this.message = message;
		this.data = data;
	}

	public static ServiceResult success() {
		return new ServiceResult(new Bundle());
	}

	public static ServiceResult error() {
		return new ServiceResult(CODE_ERROR, null);
	}

	public boolean isSuccess() {
		return code == CODE_SUCCESS;
	}
}
