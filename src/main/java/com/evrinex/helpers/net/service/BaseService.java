package com.evrinex.helpers.net.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * An intent service that runs one action per intent. The action names the service class and the
 * action string; the result goes back to the ResultReceiver the intent carries under EXTRA_RECEIVER
 * (its data on success, EXTRA_ERROR_MESSAGE on failure; the result code is the result's code).
 */
public abstract class BaseService extends IntentService {

	public static final String EXTRA_RECEIVER = "com.evrinex.helpers.net.service.BaseService.RECEIVER";
	public static final String EXTRA_ERROR_MESSAGE = "com.evrinex.helpers.net.service.BaseService.ERROR_MESSAGE";

	public BaseService(final String name) {
		super(name);
	}

	protected abstract ServiceResult handleAction(String pAction, Bundle pData);

	@Override
	protected void onHandleIntent(final Intent intent) {
		if (intent == null || intent.getAction() == null) {
			return;
		}
		final Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
		final ServiceResult result = handleAction(intent.getAction(), extras);
		final ResultReceiver receiver = intent.getParcelableExtra(EXTRA_RECEIVER);
		if (receiver != null) {
			final Bundle data = result.data != null ? result.data : new Bundle();
			if (!result.isSuccess()) {
				data.putString(EXTRA_ERROR_MESSAGE, result.message);
			}
			receiver.send(result.code, data);
		}
	}

	/** True when the action is the one built for this service from the string resource. */
	protected boolean isAction(final int actionResId, final String action) {
		return buildAction(this, actionResId, getClass()).equals(action);
	}

	/** The full action name: the service class name and the action string. */
	public static String buildAction(final Context context, final int actionResId, final Class<?> serviceClass) {
		return serviceClass.getName() + "." + context.getString(actionResId);
	}
}
