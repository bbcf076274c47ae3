/*
 * Retrofit suspend interface for the entitlements backend: trial listing and activation, receipt
 * verification, status lookup and notification polling. Every path begins with "/", so Retrofit
 * resolves it from the host root and ignores any path part of the base URL.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.internal

import androidx.annotation.Keep

import com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.internal.data.PollResult
import com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.internal.data.SubscriptionReceiptParams
import com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.internal.data.SubscriptionResult
import com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.internal.data.VerifySubscriptionResult
import com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.model.Trials

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@Keep
internal interface EntitlementsApi {

    // Get the list of available trials
    @GET("/entitlements/v1/trials/")
    suspend fun trials(): Trials

    /**
     * Retrofit URL-encodes productId before placing it in the path.
     */
    @POST("/entitlements/v1/trials/{productId}")
    suspend fun activateTrial(@Path("productId") productId: String): SubscriptionResult

    /**
     * The retry flag travels as a query parameter, and the receipt is serialized into the JSON
     * body.
     */
    @POST("/entitlements/v1/subscriptions")
    suspend fun verifySubscriptionReceipt(
        @Query("retry") retry: Boolean,
        @Body subscriptionReceiptParams: SubscriptionReceiptParams
    ): VerifySubscriptionResult

    @GET("/entitlements/v1/me/status")
    suspend fun subscriptionInfo(): SubscriptionResult

    /**
     * Retrofit repeats the event parameter once for each list entry. lastNotificationId shares its
     * name with the field returned in PollResult.
     */
    @GET("/main/wsResources/poll")
    suspend fun poll(
        @Query("event") interests: List<String>,
        @Query("lastNotificationId") lastNotificationId: Long
    ): PollResult
}
