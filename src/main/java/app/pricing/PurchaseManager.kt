/*
 * Drives subscription purchases through the Play Billing client: it connects, asks for the details
 * of the subscription products built in queryProductDetails, and reports the outcome to the
 * attached SubscriptionViewModel by setting its pending flag and handing a product map or null to
 * its mutableStatus. Setup callbacks, connectivity changes and disconnects feed one flow: a setup
 * that returns OK starts the product query, and the product response fills or clears the view
 * state. For a bought purchase, verifyAndAcknowledgePurchase has the account repository validate
 * the receipt, acknowledges it with Play, and maps the returned subscription info into a
 * VerificationResult. The retry counter, the disconnect counter and productsLoaded are shared by
 * these callbacks and decide whether another connection or query happens.
 */
package app.pricing

import androidx.lifecycle.LifecycleObserver as z_2
import app.analytics.AnalyticsReporter
import app.analytics.NetworkMonitor
import app.analytics.VisibilityCallback
import app.cloud2.AccountRepository
import logging.Logger3
import app.reporting.reportError
import app.result.Result
import views.ViewBindings
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.evrinex.autocad.crosscloudfs.adskdrive.DriveInfoLoader
import com.evrinex.autocad.services.entitlements.model.SubscriptionInfo
import com.evrinex.autocadws.ui.subscription.SubscriptionBillingException
import kotlinx.coroutines.CompletableDeferred

/**
 * Manages the Google Play Billing interactions, including connection setup, product details queries,
 * purchase verification, and acknowledgement. It also observes network connectivity to retry
 * operations when the user comes back online.
 */
class PurchaseManager(
    @JvmField val connectivityMonitor: NetworkMonitor,
    private val analyticsManager: AnalyticsReporter,
    private val accountRepository: AccountRepository,
    val billingListener: PurchaseUpdateListener,
    @JvmField val billingClient: BillingClient,
) : z_2, VisibilityCallback, BillingClientStateListener, ProductDetailsResponseListener {
    // Java callers read these fields through getters as well.
    fun getConnectivityMonitor(): NetworkMonitor = connectivityMonitor


    /**
     * Null until a caller attaches one; every update goes through a null-safe call, so results
     * that arrive with no view state attached are dropped.
     */
    var viewState: SubscriptionViewModel? = null
    /**
     * Counts reconnects made by retryConnection and is reset only when setup returns OK, so at
     * most one reconnect is tried between successful setups.
     */
    private var retryCount = 0
    /**
     * Set once a non-empty product list arrives and never cleared here. When it is true, coming
     * back online with a ready client no longer re-queries, but a successful setup still does.
     */
    private var productsLoaded = false
    /**
     * Never reset, so only the first two disconnects over this object's lifetime lead to a
     * reconnect attempt; the third and later ones return at once.
     */
    private var disconnectCount: Int = 0

    /**
     * Offline events are ignored. Online, a client that is not ready reconnects, and the product
     * query follows from onBillingSetupFinished; a ready client re-queries only if no products
     * have loaded yet.
     */
    override fun onChanged(isConnected: Boolean) {
        if (isConnected) {
            if (!billingClient.isReady) {
                Logger3.log.debug("onConnectivityChanged: Start connection after coming back online...")
                billingClient.startConnection(this)
            } else if (!productsLoaded) {
                Logger3.log.debug("onConnectivityChanged: Querying products")
                queryProductDetails()
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        disconnectCount++
        if (disconnectCount > 2) return
        Logger3.log.debug("onBillingServiceDisconnected")
        // retryConnection applies its own retryCount limit, so a reconnect happens only when both
        // counters allow it.
        retryConnection()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Logger3.log.debug("onBillingSetupFinished: $responseCode $debugMessage")
        when (responseCode) {
            BillingResponseCode.OK -> {
                // Restores the retry budget, so a later disconnect may reconnect again.
                retryCount = 0
                queryProductDetails()
            }

            BillingResponseCode.SERVICE_DISCONNECTED -> {
                reportError(
                    Logger3.log,
                    SubscriptionBillingException("onBillingSetupFinished error"),
                    "responseCode = $responseCode debugMessage = $debugMessage",
                )
                retryConnection()
            }

            BillingResponseCode.BILLING_UNAVAILABLE -> {
                reportError(
                    Logger3.log,
                    SubscriptionBillingException("onBillingSetupFinished error"),
                    "responseCode = $responseCode debugMessage = $debugMessage",
                )
                // Billing being unavailable is not retried; the view state is marked pending and
                // given null instead.
                viewState?.let { vs ->
                    vs.pending = true
                    vs.mutableStatus.j(null)
                }
            }

            else -> {
                // Other setup codes are only reported: no retry and no view state change, so the
                // status stays whatever it was before.
                reportError(
                    Logger3.log,
                    SubscriptionBillingException("onBillingSetupFinished error"),
                    "responseCode = $responseCode debugMessage = $debugMessage",
                )
                Logger3.log.debug("onBillingSetupFinished error, responseCode = $responseCode ")
            }
        }
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsResponse: QueryProductDetailsResult,
    ) {
        val productDetailsList = productDetailsResponse.productDetailsList
        val unfetchedProducts = productDetailsResponse.unfetchedProductList
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Logger3.log.info("onProductDetailsResponse: $responseCode $debugMessage")
        // Unfetched products are only logged; the outcome depends solely on whether at least one
        // product's details came back.
        if (responseCode == BillingResponseCode.OK) {
            if (unfetchedProducts.isNotEmpty()) {
                Logger3.log.info("onProductDetailsResponse: unfetched products: $unfetchedProducts")
            }
        }
        when (responseCode) {
            BillingResponseCode.OK -> {
                if (productDetailsList.isNotEmpty()) {
                    productsLoaded = true
                    viewState?.let { vs ->
                        val productDetailsMap = productDetailsList.associateByTo(HashMap<String, ProductDetails>()) {
                            it.productId
                        }

                        Logger3.log.info("onProductDetailsResponse: count ${productDetailsMap.size}")
                        vs.pending = false
                        vs.mutableStatus.j(productDetailsMap)
                    }
                } else {
                    // An OK response with no products is handled like billing being unavailable:
                    // pending is set and the status gets null.
                    viewState?.let {
                        it.pending = true
                        it.mutableStatus.j(null)
                    }
                }
            }

            -3,
            BillingResponseCode.SERVICE_DISCONNECTED,
            BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingResponseCode.BILLING_UNAVAILABLE,
            BillingResponseCode.ITEM_UNAVAILABLE,
            BillingResponseCode.DEVELOPER_ERROR,
            BillingResponseCode.ERROR,
            -> {
                reportError(
                    Logger3.log,
                    SubscriptionBillingException("onProductDetailsResponse error"),
                    "responseCode = $responseCode debugMessage = $debugMessage",
                )
                // These errors clear the status with null but leave pending and productsLoaded
                // untouched, and no retry starts here.
                viewState?.mutableStatus?.j(null)
            }

            BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingResponseCode.USER_CANCELED,
            BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingResponseCode.ITEM_NOT_OWNED,
            -> {
                // These codes are reported as warnings and leave the view state alone; codes not
                // listed in this when get only the log line above.
                reportError(
                    Logger3.log,
                    SubscriptionBillingException("onProductDetailsResponse warning"),
                    "responseCode = $responseCode debugMessage = $debugMessage",
                )
            }
        }
    }

    /**
     * Checks for any previously unacknowledged purchases.
     */
    suspend fun queryPreviousUnacknowledgedPurchase(): Purchase? {
        // A null return here means the client is not connected, while the null from the final find
        // means no purchase matched.
        if (!billingClient.isReady) {
            Logger3.log.error(
                SubscriptionBillingException("queryPreviousUnAcknowledgedPurchase: BillingClient is not ready"),
            )
            return null
        }
        Logger3.log.debug("queryPreviousUnAcknowledgedPurchase: SUBS")
        // Only subscription purchases are queried; queryPurchasesAsync is the suspending KTX form,
        // so this suspends until Play answers.
        val purchaseResult = billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build())
        // Returns the first purchase that is bought but not yet acknowledged; pending purchases
        // are skipped.
        return purchaseResult.purchasesList.find { purchase ->
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                !purchase.isAcknowledged
        }
    }

    /**
     * Queries for product details for the subscription SKUs.
     *
     * This method is called when the billing client is connected and ready.
     */
    fun queryProductDetails() {
        Logger3.log.debug("queryProductDetails")
        val products = mutableListOf<QueryProductDetailsParams.Product>()
        products.addAll(
            ViewBindings.listOf("autocad_web_1month").map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            },
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
        Logger3.log.info("queryProductDetailsAsync")
        // The answer arrives later in onProductDetailsResponse on this same object, which updates
        // the view state.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams.build(), this)
    }

    /**
     * Verifies and acknowledges the first purchase returned by [queryPurchasesUseCase]
     * if its token matches [purchaseToken].
     */
    suspend fun reVerifyPurchase(
        purchaseToken: String,
        queryPurchasesUseCase: DriveInfoLoader,
    ): Result<Any?> {
        // Fails without querying when the client is not connected.
        if (!billingClient.isReady) {
            val e = SubscriptionBillingException("reVerifyPurchase: cannot query purchases: billingClient is not ready")
            Logger3.log.error(e)
            return Result.Failure(e)
        }
        val previousAvailableSubscriptions = queryPurchasesUseCase.invoke().purchasesList
        // Only the first purchase is compared; if the loader returns [p1, p2] and the token
        // matches only p2, nothing is verified and Success(null) is returned.
        return if (previousAvailableSubscriptions.isNotEmpty() &&
            previousAvailableSubscriptions.first().purchaseToken == purchaseToken
        ) {
            verifyAndAcknowledgePurchase(previousAvailableSubscriptions.first(), true)
        } else {
            Logger3.log.info("reVerifyPurchase: No purchase was found to verify")
            Result.Success(null)
        }
    }

    /**
     * Attempts to reconnect to the billing service if it's disconnected,
     * up to a maximum number of retries.
     */
    fun retryConnection() {
        // With retryCount starting at 0, the first call reconnects and a second call before any OK
        // setup gives up.
        val maxRetries = 1
        if (retryCount < maxRetries) {
            retryCount++
            Logger3.log.debug("retryConnection: Billing service disconnected, retrying connection")
            try {
                // An IllegalStateException from startConnection is logged and swallowed, and the
                // attempt still counts against retryCount.
                billingClient.startConnection(this)
            } catch (e: IllegalStateException) {
                Logger3.log.error(e)
            }
        } else {
            Logger3.log.error(SubscriptionBillingException("retryConnection: Service disconnected, exceeded the max connection retries, aborting."))
            // Giving up only clears the status with null; pending keeps its previous value.
            viewState?.mutableStatus?.j(null)
        }
    }

    /**
     * Verifies the purchase with the backend and then acknowledges it on the Google Play store.
     *
     * @param purchase The purchase to be verified and acknowledged.
     * @param willVerifyPurchase Passed on to the account repository with the purchase.
     * @return A [Result] containing a [VerificationResult], or null when there is nothing to verify.
     */
    suspend fun verifyAndAcknowledgePurchase(
        purchase: Purchase,
        willVerifyPurchase: Boolean,
    ): Result<Any?> {
        // Any state other than PURCHASED, such as PENDING, fails without contacting the backend;
        // the failure message repeats the state.
        return if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            val message = "verifyPurchase: Invalid purchase state: ${purchase.purchaseState}"
            val e = SubscriptionBillingException("verifyPurchase: Invalid purchase state")
            reportError(Logger3.log, e, "purchaseState: ${purchase.purchaseState}")
            Result.Failure(SubscriptionBillingException("$message: ${purchase.purchaseState}"))
        } else if (purchase.isAcknowledged) {
            Logger3.log.error(SubscriptionBillingException("verifyPurchase: already acknowledged"))
            Result.Success(null)
        } else {
            val fetchSubscriptionInfoResult =
                accountRepository.fetchSubscriptionFor(purchase.originalJson, willVerifyPurchase)
            val verificationResult = when (fetchSubscriptionInfoResult) {
                is Result.Success -> {
                    acknowledgePurchase(purchase, fetchSubscriptionInfoResult.value as SubscriptionInfo)
                }

                is Result.Failure -> {
                    val e = fetchSubscriptionInfoResult.error as Throwable
                    val message = e.message
                    reportError(
                        Logger3.log,
                        SubscriptionBillingException("verifyPurchase: Failed with error:"),
                        message ?: "",
                    )
                    // Backend failures are sorted by exact message text; these receipt and
                    // transaction problems end as Success(null), so the caller sees no error.
                    when (e.message) {
                        "FRAUD RECEIPT RESPONSE",
                        "RECEIPT EXPIRED RESPONSE",
                        "TRANSACTION IS EXPIRED FOR THIS USER",
                        "TRANSACTION IN USE BY DIFFERENT USER",
                        "RECEIPT CANCELLED RESPONSE",
                        "USER VALIDATION TASK ALREADY IN QUEUE",
                        -> {
                            Result.Success(null)
                        }

                        "USER ALREADY SUBSCRIBED WITH DIFFERENT TRANSACTION",
                        "USER ALREADY SUBSCRIBED WITH THE SAME TRANSACTION",
                        -> {
                            // When the user is already subscribed, the current status is fetched
                            // and mapped into a VerificationResult instead, and this purchase is
                            // not acknowledged.
                            when (val result = accountRepository.fetchSubscriptionStatus()) {
                                is Result.Success -> {
                                    val status = result.value as SubscriptionInfo
                                    val mappedResult = VerificationResult(
                                        status.isAuthorized,
                                        status.startDate,
                                        status.expiryDate,
                                        status.recheckDate,
                                        status.grantType,
                                        status.isTrial,
                                        status.isEduAccount,
                                        status.isLegacySubscriber,
                                        status.isMobileStoreSubscriber,
                                        status.subscriptions,
                                        status.features,
                                    )
                                    Result.Success(mappedResult)
                                }

                                is Result.Failure -> {
                                    Result.Failure(result.error as Throwable)
                                }
                            }
                        }

                        else -> {
                            // Any other message, including a null one, returns the original
                            // failure.
                            Result.Failure(e)
                        }
                    }
                }
            }
            // Every backend branch reaches this log line; the early returns for a wrong state or
            // an acknowledged purchase do not.
            Logger3.log.debug("verifyPurchase: Verification result: $verificationResult")
            verificationResult
        }
    }

    private suspend fun acknowledgePurchase(purchase: Purchase, subscriptionInfo: SubscriptionInfo): Result<Any?> {
        // Turns the callback-based acknowledge call into a suspend result: the listener completes
        // the deferred, and await below waits for it.
        val deferred = CompletableDeferred<Result<Any?>>()
        Logger3.log.debug("acknowledgePurchase")
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.acknowledgePurchase(params) { billingResult ->
            val debugMessage = billingResult.debugMessage
            when (billingResult.responseCode) {
                // Only OK succeeds, copying the same eleven subscription fields as the
                // already-subscribed branch.
                BillingResponseCode.OK -> {
                    deferred.complete(
                        Result.Success(
                            VerificationResult(
                                subscriptionInfo.isAuthorized,
                                subscriptionInfo.startDate,
                                subscriptionInfo.expiryDate,
                                subscriptionInfo.recheckDate,
                                subscriptionInfo.grantType,
                                subscriptionInfo.isTrial,
                                subscriptionInfo.isEduAccount,
                                subscriptionInfo.isLegacySubscriber,
                                subscriptionInfo.isMobileStoreSubscriber,
                                subscriptionInfo.subscriptions,
                                subscriptionInfo.features,
                            ),
                        ),
                    )
                }

                // ERROR and every other code give the same failure and differ only in their log
                // text.
                BillingResponseCode.ERROR -> {
                    Logger3.log.info("acknowledgePurchase: The acknowledge request was invalid $debugMessage")
                    deferred.complete(Result.Failure(SubscriptionBillingException("acknowledgePurchase: $debugMessage")))
                }

                else -> {
                    Logger3.log.info("acknowledgePurchase: ERROR $debugMessage")
                    deferred.complete(Result.Failure(SubscriptionBillingException("acknowledgePurchase: $debugMessage")))
                }
            }
        }
        // Suspends until the listener runs; cancelling the calling coroutine ends the wait with a
        // CancellationException.
        return deferred.await()
    }

    companion object
}
