/*
 * Manages a subscription billing client for two fixed subscription products. A successful setup
 * result loads their product details into a map for the registered SubscriptionCallback. Failed
 * setups, disconnections and regained network trigger limited reconnects or re-queries. The
 * suspend functions check for unacknowledged purchases, verify a purchase through
 * AccountRepository and then acknowledge it. Each one hands billingClient a callback built around
 * a value from v2.b and returns what x() yields on that value. The counters retryCount and
 * disconnectCount and the productsQueried flag are shared across these callbacks and decide
 * whether a reconnect or a product query still happens.
 */
package com.evrinex.autocadws.ui.subscription

import account.AccountRepository

import billing.BillingListener
import billing.SubscriptionCallback
import billing.VerifiedPurchase

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.evrinex.autocad.crosscloudfs.googledrive.AcknowledgePurchaseCallback
import com.evrinex.autocad.services.entitlements.model.SubscriptionInfo
import com.google.android.gms.internal.play_billing.v2

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import logging.logException

import app.result.Result.Failure
import outcome.Outcome
import app.result.Result.Success

import q6.f_2
import q6.h_2
import q6.i_2
import q6.k_2
import q6.m_2
import q6.n_2
import q6.o_2

import services.AnalyticsManager
import services.ConnectivityMonitor

class BillingClientProvider(
    val connectivityMonitor: ConnectivityMonitor,
    val analyticsManager: AnalyticsManager,
    val accountRepository: AccountRepository,
    val billingListener: BillingListener,
    val billingClient: q6.b_2,
) : androidx.lifecycle.r, f_2, i_2, ConnectivityMonitor.Listener {

    var listener: SubscriptionCallback? = null
    /**
     * Gates retryConnection to a single reconnect attempt; b resets it to 0 after a successful
     * setup, so each successful setup allows one more retry.
     */
    var retryCount = 0
    var productsQueried = false
    /**
     * Never reset in the code shown, so the limit in c applies for this object's whole lifetime.
     */
    var disconnectCount = 0

    override fun b(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        yk.a_2.a.a("onBillingSetupFinished: $responseCode $debugMessage")
        // Only response code 0 counts as success; it clears the retry budget and goes straight on
        // to loading product details.
        if (responseCode == 0) {
            retryCount = 0
            queryProductDetails()
        } else {
            val exception = SubscriptionBillingException("onBillingSetupFinished error")
            yk.a_2.a.logException(exception, "responseCode = $responseCode debugMessage = $debugMessage")
            // Code -1 retries the connection, 3 tells the listener subscriptions are unavailable,
            // and any other failure is only logged, so the listener hears nothing.
            when (responseCode) {
                -1 -> retryConnection()
                3 -> listener?.onSubscriptionsUnavailable()
                else -> {
                    yk.a_2.a.a("onBillingSetupFinished error, responseCode = $responseCode ")
                }
            }
        }
    }

    override fun c() {
        // The counter goes up before the check, so calls 1 and 2 reconnect and call 3 onward
        // returns at once, without logging.
        disconnectCount += 1
        // Only the first two disconnections trigger a reconnect
        if (disconnectCount > 2) return
        yk.a_2.a.a("onBillingServiceDisconnected")
        retryConnection()
    }

    /**
     * Query for any purchases that have already been made by this user's account
     * and return the first one that has not been acknowledged yet.
     */
    suspend fun queryPreviousUnAcknowledgedPurchase(): Purchase? {
        if (!billingClient.c()) {
            yk.a_2.a.c(SubscriptionBillingException("queryPreviousUnAcknowledgedPurchase: BillingClient is not ready"))
            return null
        } else {
            yk.a_2.a.a("queryPreviousUnAcknowledgedPurchase: SUBS")
            val queryPurchaseHistoryParamsBuilder = n_2.a_2()
            queryPurchaseHistoryParamsBuilder.a = "subs"
            val queryPurchaseHistoryParams = n_2(queryPurchaseHistoryParamsBuilder)
            val queryPurchaseHistoryDeferred = v2.b<q6.j>()
            billingClient.f(queryPurchaseHistoryParams, q6.e_2(queryPurchaseHistoryDeferred))
            val queryPurchaseHistoryResult = queryPurchaseHistoryDeferred.x()
            // If the history result is empty or null, current purchases are never queried and the
            // method returns null.
            if (queryPurchaseHistoryResult.b.orEmpty().isNotEmpty()) {
                val queryPurchasesParamsBuilder = o_2.a_2()
                queryPurchasesParamsBuilder.a = "subs"
                val queryPurchasesParams = o_2(queryPurchasesParamsBuilder)
                val queryPurchasesDeferred = v2.b<k_2?>()
                billingClient.g(queryPurchasesParams, q6.d_2(queryPurchasesDeferred))
                val queryPurchasesResult = queryPurchasesDeferred.x()


                // optBoolean defaults to true, so a purchase whose JSON has no "acknowledged" key
                // counts as acknowledged and is skipped; only PURCHASED entries with an explicit
                // false qualify.
                return queryPurchasesResult?.b?.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.c.optBoolean("acknowledged", true) }
            }
            return null
        }
    }

    override fun onConnectivityChanged(isNetworkAvailable: Boolean) {
        if (isNetworkAvailable) {
            // When billingClient.c() is false, this object is passed to billingClient.h, so
            // product loading waits for the later call to b; otherwise products are queried
            // directly if the last query did not succeed.
            if (!billingClient.c()) {
                yk.a_2.a.a("onConnectivityChanged: Start connection after coming back online...")
                billingClient.h(this)
            } else if (!productsQueried) {
                yk.a_2.a.a("onConnectivityChanged: Querying products")
                queryProductDetails()
            }
        }
    }


    fun queryProductDetails() {
        yk.a_2.a.a("queryProductDetails")

        // Both ids get the "subs" type below, so the same-type check that follows passes for this
        // list.
        val subscriptions = arrayOf("autocad_web_1month", "autocad_web_1year").toList()

        val subQueryProductList = subscriptions.map {
            val productBuilder = m_2.b_2.a_2()
            productBuilder.b = "subs"
            productBuilder.a = it
            if (productBuilder.a == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            m_2.b_2(productBuilder)
        }

        val queryProductDetailsParamsBuilder = m_2.a_2()
        if (subQueryProductList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        // "play_pass_subs" products are left out of the product type check
        val productTypes = HashSet<String>()
        for (product in subQueryProductList) {
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        // A mix of types would make the set larger than 1 and throw here, before anything reaches
        // billingClient.
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        queryProductDetailsParamsBuilder.a = com.google.android.gms.internal.play_billing.g_2.A(subQueryProductList)
        yk.a_2.a.f("queryProductDetailsAsync")
        val queryProductDetailsParams = m_2(queryProductDetailsParamsBuilder)
        // This object is passed as the response handler, so the result arrives in a below.
        billingClient.e(queryProductDetailsParams, this)
    }

    override fun a(
        billingResult: BillingResult,
        productDetailsList: ArrayList<h_2>
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        yk.a_2.a.f("onProductDetailsResponse: $responseCode $debugMessage")
        when (responseCode) {
            0 -> {
                // An empty list leaves productsQueried false, so the next regained-network event
                // in onConnectivityChanged queries again if billingClient.c() is true.
                if (productDetailsList.isEmpty()) {
                    listener?.onSubscriptionsUnavailable()
                } else {
                    productsQueried = true
                    listener?.let {
                        // Keyed by each entry's c value; with duplicate keys associateBy keeps the
                        // last entry. Without a listener the details are dropped, but
                        // productsQueried is still set.
                        val map = HashMap(productDetailsList.associateBy { productDetails -> productDetails.c })
                        yk.a_2.a.f("onProductDetailsResponse: count ${map.size}")
                        it.onProductDetailsLoaded(map)
                    }
                }
            }
            -3, -1, 2, 3, 4, 5, 6 -> {
                val exception = SubscriptionBillingException("onProductDetailsResponse error")
                yk.a_2.a.logException(exception, "responseCode = $responseCode debugMessage = $debugMessage")
                listener?.onBillingError()
            }
            -2, 1, 7, 8 -> {
                val exception = SubscriptionBillingException("onProductDetailsResponse warning")
                yk.a_2.a.logException(exception, "responseCode = $responseCode debugMessage = $debugMessage")
            }
        }
    }

    fun retryConnection() {
        // With retryCount 0 the counter becomes 1 and one reconnect is tried; the next call
        // reports onBillingError instead, until b resets the count.
        if (retryCount < 1) {
            retryCount++
            yk.a_2.a.a("retryConnection: Billing service disconnected, retrying connection")
            try {
                billingClient.h(this)
            } catch (e: IllegalStateException) {
                yk.a_2.a.c(e)
            }
        } else {
            yk.a_2.a.c(
                SubscriptionBillingException(
                    "retryConnection: Service disconnected, exceeded the max connection retries, aborting."
                )
            )
            listener?.onBillingError()
        }
    }

    suspend fun reVerifyPurchase(
        productId: String,
        queryPurchases: suspend () -> k_2
    ): Outcome<VerifiedPurchase, Throwable> {
        if (!billingClient.c()) {
            val exception = SubscriptionBillingException(
                "reVerifyPurchase: cannot query purchases: billingClient is not ready"
            )
            yk.a_2.a.c(exception)
            return Failure(exception)
        } else {
            // Only the first purchase returned by queryPurchases is looked at.
            val purchases = queryPurchases().b
            // The first purchase's token is compared with productId; with no purchases or no match
            // the result is Success(null), not a failure.
            if (purchases.isEmpty() || purchases.first().purchaseToken != productId) {
                yk.a_2.a.f("reVerifyPurchase: No purchase was found to verify")
                return Success(null)
            } else {
                // Re-verification always asks the account repository to acknowledge.
                return verifyPurchase(purchases.first(), true)
            }
        }
    }

    suspend fun verifyPurchase(
        purchase: Purchase,
        shouldAcknowledge: Boolean
    ): Outcome<VerifiedPurchase, Throwable> {
        // Checks run in this order: the purchase state must be PURCHASED, then the acknowledged
        // flag, and only then does the repository call happen.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            val purchaseState = purchase.purchaseState
            val exception = SubscriptionBillingException("verifyPurchase: Invalid purchase state")
            yk.a_2.a.logException(exception, "purchaseState: $purchaseState")
            return Failure(
                SubscriptionBillingException(
                    "verifyPurchase: Invalid purchase state: $purchaseState" + ": $purchaseState"
                )
            )
        } else if (purchase.c.optBoolean("acknowledged", true)) {
            val exception = SubscriptionBillingException("verifyPurchase: already acknowledged")
            yk.a_2.a.c(exception)
            return Success(null)
        } else {

            // The purchase's raw JSON is sent, together with the caller's shouldAcknowledge flag.
            val result = accountRepository.verifySubscription(
                purchase.originalJson,
                shouldAcknowledge
            )
            val verificationResult = when (result) {
                is Success -> {
                    acknowledgePurchase(purchase, result.value)
                }
                is Failure -> {
                    val errorResponse = result.error
                    yk.a_2.a.logException(SubscriptionBillingException("verifyPurchase: Failed with error:"), errorResponse.message.orEmpty())
                    // Matching is on the exact message text; any other wording, or a null message,
                    // falls through to Failure.
                    when (errorResponse.message) {
                        // The account already holds the subscription: load it and acknowledge the purchase
                        "USER ALREADY SUBSCRIBED WITH DIFFERENT TRANSACTION",
                        "USER ALREADY SUBSCRIBED WITH THE SAME TRANSACTION" -> {
                            when (val response = accountRepository.fetchSubscriptionInfo()) {
                                is Success -> {
                                    acknowledgePurchase(purchase, response.value)
                                }
                                is Failure -> {
                                    Failure(response.error)
                                }
                            }
                        }
                        // These errors end the verification without a result
                        "FRAUD RECEIPT RESPONSE",
                        "RECEIPT EXPIRED RESPONSE",
                        "TRANSACTION IS EXPIRED FOR THIS USER",
                        "RECEIPT CANCELLED RESPONSE",
                        "USER VALIDATION TASK ALREADY IN QUEUE",
                        "TRANSACTION IN USE BY DIFFERENT USER" -> {
                            // Ends without a verified purchase and without an error.
                            Success(null)
                        }
                        else -> {
                            Failure(errorResponse)
                        }
                    }
                }
            }
            // Logged for every repository outcome before it is returned; the early returns above
            // skip this line.
            yk.a_2.a.a("verifyPurchase: Verification result: $verificationResult")
            return verificationResult
        }
    }

    suspend fun acknowledgePurchase(purchase: Purchase, subInfo: SubscriptionInfo): Outcome<VerifiedPurchase, Throwable> {
        val deferred = v2.b<Outcome<VerifiedPurchase, Throwable>>()
        with(yk.a_2.a) {
            a("acknowledgePurchase")
            // A null token throws IllegalArgumentException here, before billingClient is called
            // and before deferred is used.
            val purchaseToken = requireNotNull(purchase.purchaseToken) { "Purchase token must be set" }
            val acknowledgePurchaseParams = q6.a_2()
            acknowledgePurchaseParams.a = purchaseToken
            // The value returned below comes from deferred, which is handed to
            // AcknowledgePurchaseCallback along with subInfo.
            billingClient.a(
                acknowledgePurchaseParams,
                AcknowledgePurchaseCallback(deferred, subInfo)
            )
        }

        return deferred.x()
    }

    companion object Companion {
    }

}
