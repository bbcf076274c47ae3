/*
 * Declares the Retrofit HTTP endpoints for subscription status, receipt verification, trials and
 * event polling. Each method is a Kotlin suspend function: the trailing Continuation receives the
 * parsed body, and the Object return carries either the result or the suspension marker.
 */
package com.evrinex.autocad.services.entitlements.internal;

import androidx.annotation.Keep;

import com.evrinex.autocad.services.entitlements.internal.data.PollResult;
import com.evrinex.autocad.services.entitlements.internal.data.SubscriptionReceiptParams;
import com.evrinex.autocad.services.entitlements.internal.data.SubscriptionResult;
import com.evrinex.autocad.services.entitlements.internal.data.VerifySubscriptionResult;
import com.evrinex.autocad.services.entitlements.model.Trials;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Keep
public interface EntitlementsApi {

	/**
	 * The query flags are fixed in the path, so every status call asks for the licensing model and
	 * the license info.
	 */
	@GET("/entitlements/v2/me/status?show_licensing_model=true&license_info=true")
	Object subscriptionInfo(Continuation<? super SubscriptionResult> continuation);

	/**
	 * The retry flag is sent as a query parameter, and the receipt is serialized as the request
	 * body.
	 */
	@POST("/entitlements/v1/subscriptions")
	Object verifySubscriptionReceipt(
		@Query("retry") boolean retry,
		@Body SubscriptionReceiptParams subscriptionReceiptParams,
		Continuation<? super VerifySubscriptionResult> continuation
	);

	@GET("/entitlements/v1/trials/")
	Object trials(Continuation<? super Trials> continuation);

	/**
	 * The product id is substituted into the path segment.
	 */
	@POST("/entitlements/v1/trials/{productId}")
	Object activateTrial(
		@Path("productId") String productId,
		Continuation<? super SubscriptionResult> continuation
	);

	/**
	 * Retrofit repeats the event parameter once per list element. lastNotificationId tells the
	 * server which notifications have already been received.
	 */
	@GET("/main/wsResources/poll")
	Object poll(
		@Query("event") List<String> events,
		@Query("lastNotificationId") long lastNotificationId,
		Continuation<? super PollResult> continuation
	);
}
