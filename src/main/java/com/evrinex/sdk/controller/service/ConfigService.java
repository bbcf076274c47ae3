/*
 * Fetches the subscription products from the backend when its action arrives and returns them in a
 * ServiceResult. newIntent builds an intent carrying that action. handleAction matches the action,
 * issues an authenticated GET and puts the subscriptions into a bundle. A null reply, an
 * unsuccessful reply or any other action ends as ServiceResult.error().
 */
package com.evrinex.sdk.controller.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrinex.helpers.net.http.HttpMethod;
import com.evrinex.helpers.net.service.BaseService;
import com.evrinex.helpers.net.service.ServiceResult;
import com.evrinex.sdk.SdkManager;
import com.evrinex.sdk.controller.api.ApiClient;
import com.evrinex.sdk.model.responses.SubscriptionPlansResponse;
import com.shared.res.R;

/**
 * Service for getting the product subscriptions from the backend.
 */
public class ConfigService extends BaseService {

	/**
	 * These are read from the singleton when the service object is created, so SdkManager's
	 * apiClient must already be set at that point.
	 */
	private SdkManager sdk = SdkManager.getInstance();
	private ApiClient apiClient = sdk.apiClient;

	/** Constructs the service and sets its name. */
	public ConfigService() {
		super("ConfigService");
	}

	@Override
	protected final ServiceResult handleAction(final String pAction, final Bundle pData) {

		ServiceResult response = null;

		if (isAction(R.string.Action_ConfigService_getSubscriptionsProducts, pAction)) {

			final SubscriptionPlansResponse result = (SubscriptionPlansResponse) apiClient.request(
					apiClient.context.getString(R.string.api_autocad_get_subscription_products), null,
					SubscriptionPlansResponse.class, HttpMethod.GET, apiClient.getAuthHeaders());

			// Only a non-null reply that reports success produces data; every other case leaves
			// response null, and the return turns it into an error.
			if (result != null && result.isSuccess()) {
				final Bundle bundle = new Bundle();

				// The caller must read the list back under exactly this key, spelling included.
				bundle.putSerializable("RESULT_SUBSCRIPTION_PRODUCRS", result.subscriptions);
				response = new ServiceResult(bundle);
			} else {
				if (result != null) {
					new StringBuilder("getSubscriptionsProducts response failed ").append(result.getErrorToDebug());
				}
				response = null;
			}
		}

		// A null here covers both a failed request and an action this service does not handle.
		return (response == null) ? ServiceResult.error() : response;
	}

	/**
	 * Returns an intent with the correct action ready to dispatch the get product subscriptions request.
	 */
	public static Intent newIntent(final Context context) {
		final String action = BaseService
				.buildAction(context, R.string.Action_ConfigService_getSubscriptionsProducts, ConfigService.class);
		return new Intent(action);
	}

}
