package com.evrinex.sdk.controller.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.evrinex.helpers.net.service.BaseService;

/**
 * Starts a service action and hands its result to a callback on the main thread. The action names
 * its service (see {@link BaseService#buildAction}), so the intent is sent to that service.
 */
public final class ServiceCaller {

	/** The result of one service action. */
	public interface ServiceCallback {
		void onServiceSuccess(Bundle extras);

		void onServiceFailure(int errorCode, String errorMessage);
	}

	private ServiceCaller() {
	}

	public static void callService(final Context context, final Intent intent, final ServiceCallback callback) {
		final String action = intent.getAction();
		if (intent.getComponent() == null && action != null && action.lastIndexOf('.') > 0) {
			intent.setComponent(new ComponentName(context.getPackageName(), action.substring(0, action.lastIndexOf('.'))));
		}
		intent.putExtra(BaseService.EXTRA_RECEIVER, new ResultReceiver(new Handler(Looper.getMainLooper())) {
			@Override
			protected void onReceiveResult(final int resultCode, final Bundle resultData) {
				if (callback == null) {
					return;
				}
				if (resultCode == ServiceResult.CODE_SUCCESS) {
					callback.onServiceSuccess(resultData);
				} else {
					callback.onServiceFailure(resultCode, resultData == null ? null : resultData.getString(BaseService.EXTRA_ERROR_MESSAGE));
				}
			}
		});
		context.startService(intent);
	}
}
