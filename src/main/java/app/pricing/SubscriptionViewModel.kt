/*
 * Drives a subscription purchase: it connects the billing client, holds the loaded product
 * details, checks for purchases awaiting verification and records the verification outcome.
 * Construction registers the view model on the BillingClientProvider before any connection starts.
 * verifyGooglePurchase decides whether a stored or unacknowledged purchase exists.
 * handleVerificationResult then clears or records the purchase fields on AccountStore, reports
 * analytics and posts a FetchParentCoroutine outcome to resultEvent. loadOffer and
 * fetchTrialOfferId read the current product details map, and onBannerAction only sends analytics.
 */
package app.pricing

import androidx.lifecycle.d1_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.k0_2
import app.account.AccountStore
import app.analytics.AnalyticsReporter
import app.analytics.ValueFlagEvent
import collections.JsonElements
import logging.ErrorReporter
import pairs.EventParam
import logging.Logger
import app.result.Result.Failure
import app.result.Result
import app.result.Result.Success
import text.KotlinStrings as StringUtilities
import app.analytics.values.OperationResult
import com.evrinex.autocad.services.entitlements.model.SubscriptionInfo
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import com.evrinex.autocadws.ui.subscription.SubscriptionBillingException
import com.android.billingclient.api.ProductDetails

class SubscriptionViewModel(
        val accountManager: AccountStore,
        val analyticsManager: AnalyticsReporter,
        val billingClientProvider: BillingClientProvider
) {
    /**
     * Holds product details keyed by String and stays null until set; loadOffer and
     * fetchTrialOfferId treat null as no offer. status is derived from it through d1_2.j with
     * MonthlyPriceExtractor.INSTANCE.
     */
    val mutableStatus = k0_2<HashMap<String, ProductDetails>?>()
    val status: j0_2<String?> = d1_2.j(mutableStatus, MonthlyPriceExtractor.INSTANCE)
    @JvmField val pendingEvent = k0_2<ValueFlagEvent<*>>()
    /**
     * Receives exactly one ValueFlagEvent per handled verification result: SUCCESS, CANCELLED or
     * FAIL.
     */
    val resultEvent = k0_2<ValueFlagEvent<*>>()

    var pending = false

    init {
        // The provider gets this view model as viewState and as its listener's viewModel before
        // the connection starts or details are queried. Whatever those calls report back therefore
        // finds the view model already in place.
        billingClientProvider.viewState = this
        billingClientProvider.billingListener.viewModel = this
        Logger.tree.log("ON_CREATE")
        billingClientProvider.connectivityMonitor.addListener(billingClientProvider)
        val billingClient = billingClientProvider.billingClient
        // An already ready client skips connecting and queries product details right away;
        // otherwise the provider itself is passed as the connection listener.
        if (!billingClient.isReady()) {
            Logger.tree.log("BillingClient: Start connection...")
            billingClient.startConnection(billingClientProvider)
        }
        else
            billingClientProvider.queryProductDetails()
    }

    fun handleVerificationResult(result: Result<VerificationResult?>, planName: String, isAutoReceipt: Boolean) {
        when (result) {
            is Success -> {
                val subscriptionInfo = result.value
                // Any success, even with a null value, clears the stored token, failed plan,
                // failed error and pending plan. A later verifyGooglePurchase then finds a blank
                // token and will not reuse this purchase.
                accountManager.purchaseToken = ""
                accountManager.purchaseFailedPlan = ""
                accountManager.purchaseFailedError = ""
                accountManager.pendingPurchasePlan = ""
                // A null value counts as cancelled: the stored fields are still cleared, but no
                // analytics are sent and CANCELLED is posted.
                if (subscriptionInfo != null) {
                    // The flow type records whether the check came from an automatic receipt or
                    // from the user pressing.
                    val flowType = if (isAutoReceipt) "Auto Receipt" else "User Press"
                    analyticsManager.reportOperationStatus(AnalyticsEnums.component.none, R.string.event_key_operation_subscription_acquire,
                            AnalyticsEnums.operationStatus.success, JsonElements.linkedMapOf(Pair("Flow Type", flowType)))
                    analyticsManager.reportResult(OperationResult.SUCCESS)
                    // Copies each field from the verification result into a new SubscriptionInfo
                    // before the analytics properties are refreshed.
                    accountManager.updateSubscription(SubscriptionInfo(subscriptionInfo.isAuthorized, subscriptionInfo.startDate,
                            subscriptionInfo.expiryDate, subscriptionInfo.recheckDate, subscriptionInfo.grantType,
                            subscriptionInfo.isTrial, subscriptionInfo.isEduAccount, subscriptionInfo.isLegacySubscriber,
                            subscriptionInfo.isMobileSubscriber, subscriptionInfo.subscriptions, subscriptionInfo.features))
                    analyticsManager.updateSubscriptionProperties()
                    resultEvent.j(ValueFlagEvent(FetchParentCoroutine.SUCCESS))
                }
                else resultEvent.j(ValueFlagEvent(FetchParentCoroutine.CANCELLED))
            }
            is Failure -> {
                // The error is cast to Throwable, and its message, or "Unknown" when the message
                // is null, becomes the error type. That error type is stored on accountManager
                // together with planName.
                val errorType = (result.error as Throwable).message ?: "Unknown"
                ErrorReporter.report(Logger.tree, SubscriptionBillingException("Failed verification", 0), "errorType: $errorType")
                accountManager.purchaseFailedError = errorType
                accountManager.purchaseFailedPlan = planName
                resultEvent.j(ValueFlagEvent(FetchParentCoroutine.FAIL))
                analyticsManager.reportSubscriptionFail(errorType, isAutoReceipt)
                analyticsManager.reportResult(OperationResult.FAILURE)
            }
        }
    }

    suspend fun verifyGooglePurchase() : Boolean {
        // Only unauthorized or trial accounts are checked; any other account gets false without a
        // store query.
        if (accountManager.isNotAuthorized || accountManager.isTrial) {
            when {
                // A non-blank stored token means a purchase is already waiting for verification,
                // so true is returned without querying.
                !StringUtilities.isBlank(accountManager.purchaseToken) -> return true
                else -> billingClientProvider.queryPreviousUnacknowledgedPurchase()?.let {
                    val purchaseToken = it.purchaseToken
                    accountManager.purchaseToken = purchaseToken
                    accountManager.purchaseFailedError = "GOOGLE_PLAY_ERROR"
                    accountManager.purchaseFailedPlan = accountManager.pendingPurchasePlan
                    return true
                }
            }
            return false
        }
        return false
    }

    /** The subscription offer last loaded from the store, null until the store has answered. */
    suspend fun loadOffer(context: android.content.Context): ProductDetails? =
        mutableStatus.value?.values?.firstOrNull()

    /** The id of the offer's free trial, empty when the offer has none (or is not loaded). */
    fun fetchTrialOfferId(): String =
        mutableStatus.value?.values?.firstNotNullOfOrNull { details ->
            details.subscriptionOfferDetails?.firstNotNullOfOrNull { it.offerId }
        } ?: ""

    /** Reports what was done with an upgrade banner ([action] on the banner of [bannerType]). */
    fun onBannerAction(bannerType: BannerType, action: String) {
        // Sends a Banner Action event whose map lists the banner's screenName first and the action
        // second, since linkedMapOf keeps insertion order.
        analyticsManager.sendEventWithMap(
            "Banner Action",
            linkedMapOf("Banner" to bannerType.screenName, "Action" to action),
            false
        )
    }
}
