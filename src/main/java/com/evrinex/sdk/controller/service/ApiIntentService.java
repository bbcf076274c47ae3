package com.evrinex.sdk.controller.service;

import android.content.Context;

import com.evrinex.helpers.net.service.BaseService;

/**
 * The intent service of the REST client's services: one action per intent, answered with a
 * {@link ServiceResult} (see {@link BaseService}).
 */
public abstract class ApiIntentService extends BaseService {

	public ApiIntentService(final String name) {
		super(name);
	}

	/** The full action name: the service class name and the action string. */
	public static String getActionName(final Context context, final int actionResId, final Class<?> serviceClass) {
		return buildAction(context, actionResId, serviceClass);
	}

	/** Same as {@link #getActionName}. */
	public static String buildIntent(final Context context, final int actionResId, final Class<?> serviceClass) {
		return buildAction(context, actionResId, serviceClass);
	}
}
