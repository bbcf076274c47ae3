/*
 * A view model for the pricing page. On creation it records a page view, increments a stored
 * appearance count and launches a coroutine on the main dispatcher. loadPlans builds an ordered
 * map of plan options from the current trial eligibility. The failure handlers report analytics,
 * log an exception and emit a string resource on errorEvents. handleTrialSuccess updates the
 * account, can switch on two user settings behind a feature flag, then launches a second
 * coroutine, while handleEvent turns screen events into close, welcome-navigation or
 * re-verification steps.
 */
package app.pricing

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.lifecycle.ViewModel as i1_2
import androidx.lifecycle.k0_2
import com.evrinex.autocad.services.entitlements.model.SubscriptionInfo
import com.evrinex.autocadws.R
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import com.evrinex.autocadws.ui.subscription.SubscriptionBillingException
import app.account.AccountStore
import app.analytics.AnalyticsReporter
import app.analytics.CompanionHolder
import app.analytics.NetworkMonitor
import app.analytics.NoUnderlineUrlSpan
import app.analytics.ValueFlagEvent
import app.clicks.ClickDispatcher
import app.cloud2.AccountRepository
import app.cloud2.CoroutinesDispatcherProvider
import app.cloud2.EmptyStateV
import app.cloud2.FlagState
import app.cloud2.MessageEvent
import app.cloud2.SignInDetails
import coroutines.ContinuationFactory
import app.analytics.values.OperationResult as LoadResult
import app.events.EventSource as PageUrlType
import app.analytics.values.PurchaseStatus as PurchaseResult
import app.settings.flags.FeatureFlag
import app.settings.flags.FeatureFlagManager
import logging.Logger3
import plans.PlanType
import app.pricing2.PricingPagePlan
import app.pricing2.PricingPagePrice
import app.preferences2.PreferenceStorage
import logging.ErrorReporter
import app.main.SettingsManager
import subscription.WelcomeBanner
import subscription.PricingViewEvent
import subscription.PricingWelcomeEvent
import data.value.NamedValue
import app.main.UserSettingsListener
import subscription.SubscriptionManager
import java.util.concurrent.TimeUnit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PricingViewModel(
    val context: Context,
    @JvmField val accountManager: AccountStore,
    @JvmField val analyticsManager: AnalyticsReporter,
    @JvmField val preferenceStorage: PreferenceStorage,
    val accountRepository: AccountRepository,
    val systemUtils: CompanionHolder,
    @JvmField val subscriptionManager: SubscriptionManager,
    @JvmField val connectivityMonitor: NetworkMonitor,
    @JvmField val featureFlagManager: FeatureFlagManager,
    val userSettingsManager: SettingsManager,
    @JvmField val coroutineDispatcher: CoroutinesDispatcherProvider,
) : i1_2() {
    // Java callers read these fields through getters as well.
    fun getAccountManager(): AccountStore = accountManager
    fun getAnalyticsManager(): AnalyticsReporter = analyticsManager
    fun getConnectivityMonitor(): NetworkMonitor = connectivityMonitor
    fun getCoroutineDispatcher(): CoroutinesDispatcherProvider = coroutineDispatcher

    /**
     * These four values are read from subscriptionManager once, at construction, so they hold the
     * objects the manager exposed at that moment.
     */
    @JvmField val plans = subscriptionManager.billingClientProvider
    val subscriptionInfo = subscriptionManager.mutableStatus
    val billingStatus = subscriptionManager.pendingEvent
    val trialStatus = subscriptionManager.resultEvent
    @JvmField var canStartTrial: Boolean = true
    val loading: k0_2<Boolean> = k0_2()
    /**
     * Starts as UnlockParcelable, so loadPlans offers the FREE plan until this is replaced. A
     * TrialParcelable offers a disabled TRIAL plan instead, and any other type adds neither.
     */
    @JvmField var trialEligibility: SubscriptionParcelable = UnlockParcelable()
    /**
     * loadPlans fills this only while it is null or empty, so a map that is already filled stays
     * as it is for the life of the view model.
     */
    @JvmField val planOptions: k0_2<MutableMap<PlanType, PricingPagePlan>> = k0_2()
    val closeEvent: k0_2<ValueFlagEvent<Unit>> = k0_2()
    val openUrlEvent: k0_2<ValueFlagEvent<String>> = k0_2()
    val showSignInCompletedNotificationEvent: k0_2<ValueFlagEvent<SignInDetails>> = k0_2()
    val showTimerFinishedDialogEvent: k0_2<ValueFlagEvent<Unit>> = k0_2()
    val onEmailAddressVerifiedEvent: k0_2<ValueFlagEvent<Unit>> = k0_2()
    val acceptedRTUEula: k0_2<Boolean> = k0_2()
    var isEmailVerified: Boolean = false
    var isAwaitingVerification: Boolean = false
    val emailVerifier = EmailVerifier(accountManager)
    @JvmField val navigationEvents: k0_2<ValueFlagEvent<*>> = k0_2()
    @JvmField val errorEvents: k0_2<ValueFlagEvent<Int>> = k0_2()
    val welcomeEvents: k0_2<ValueFlagEvent<PricingWelcomeEvent<Any>>> = k0_2()
    var pendingAction: BannerType? = null
    @JvmField var trialEligible: Boolean = false
    /**
     * Fixed when the view model is constructed, so getElapsedSeconds measures the time since the
     * page's view model was created, not since any later event.
     */
    val startTimeMillis: Long = System.currentTimeMillis()
    var showPricing: Boolean = true

    /**
     * The view is tracked and the appearance count raised before the coroutine is launched, so
     * both happen even if the launched work fails.
     */
    init {
        val eventPair = NamedValue("Url Type", PageUrlType.PRICING_PAGE)
        val eventPairs = arrayOf(eventPair)
        // associate builds a one-entry map here, "Url Type" mapped to PRICING_PAGE. With duplicate
        // keys the last pair would win.
        val eventMap = eventPairs.associate { it.key to it.value }
        analyticsManager.trackEvent("Application: View", eventMap, false)
        // A read-then-write of the stored count: a stored value of 4 becomes 5 each time a view
        // model is built.
        val counter = preferenceStorage.pricingPageAppearanceCount + 1
        preferenceStorage.pricingPageAppearanceCount = counter
        val dispatcher = coroutineDispatcher.main
        val coroutineBlock = WelcomeTrialLambda(this, null, 0)
        ContinuationFactory.launch(viewModelScope, dispatcher, 0, coroutineBlock, 2)
    }

    /**
     * toSeconds truncates rather than rounds, so 2999 ms gives 2 seconds.
     */
    fun getElapsedSeconds(): Long {
        val timeInMillis = System.currentTimeMillis() - startTimeMillis
        return TimeUnit.MILLISECONDS.toSeconds(timeInMillis)
    }

    fun loadPlans() {
        // The message sent on errorEvents depends on subscriptionManager.pending. True picks the
        // billing-unavailable string. False first logs a SubscriptionBillingException and picks
        // the offline alert.
        val billingStatus = subscriptionManager.pending
        if (billingStatus) {
            val errorEvent = R.string.pricing_page_billing_unavailable
            errorEvents.m(ValueFlagEvent(errorEvent))
        } else {
            val exception = SubscriptionBillingException("Failed to connect to billing library", 0)
            Logger3.shared.logException(exception)
            val errorEvent = R.string.landingPage_StartTrial_subscribe_OfflineAlert
            errorEvents.m(ValueFlagEvent(errorEvent))
        }
        val currentPlans = planOptions.e()
        // A null map or an empty map falls through and is rebuilt. Any non-empty map stops plan
        // building here.
        if (currentPlans?.isNotEmpty() == true) return
        // LinkedHashMap keeps insertion order. With UnlockParcelable the order is FREE,
        // DARWIN_MONTHLY, DARWIN_YEARLY, and with TrialParcelable it is TRIAL, DARWIN_MONTHLY,
        // DARWIN_YEARLY.
        val localPlans = LinkedHashMap<PlanType, PricingPagePlan>()
        val eligibility = trialEligibility
        if (eligibility is UnlockParcelable) {
            val priceData = PricingPagePrice(isEnabled = true, isCurrentPlan = true)
            val planType = PlanType.FREE
            localPlans[planType] = createPlanOption(planType, priceData)
        } else {
            val eligibility = trialEligibility
            if (eligibility is TrialParcelable) {
                val priceData = PricingPagePrice(isEnabled = false)
                val planType = PlanType.TRIAL
                localPlans[planType] = createPlanOption(planType, priceData)
            }
        }
        // The monthly and yearly plans are always added, with default PricingPagePrice values,
        // whatever the eligibility.
        val priceData = PricingPagePrice()
        val planType = PlanType.DARWIN_MONTHLY
        localPlans[planType] = createPlanOption(planType, priceData)
        val yearlyPriceData = PricingPagePrice()
        val yearlyPlanType = PlanType.DARWIN_YEARLY
        localPlans[yearlyPlanType] = createPlanOption(yearlyPlanType, yearlyPriceData)
        planOptions.m(localPlans)
    }
    fun createPlanOption(
        planType: PlanType,
        price: PricingPagePrice
    ): PricingPagePlan {
        // Each plan gets its own ClickDispatcher holding this view model and the plan's type, so a
        // click can be traced back to the plan that produced it.
        val action = ClickDispatcher(this, 5, planType)
        return PricingPagePlan(planType, price, null, null, action)
    }

    /**
     * Reports the subscription failure together with the current trialEligible flag, then a
     * FAILURE purchase result. The exception goes through ErrorReporter with the product id, and
     * AD_GeneralError is emitted last.
     */
    fun onPurchaseFailed(productId: String) {
        val trialUsed = trialEligible
        analyticsManager.reportSubscriptionFail(productId, trialUsed)
        val result = PurchaseResult.FAILURE
        analyticsManager.reportSubscriptionPurchase(result)
        val exception = SubscriptionBillingException("Purchase failed", 0)
        val logger = Logger3.shared
        ErrorReporter.report(logger, exception, productId)
        val errorEvent = R.string.AD_GeneralError
        errorEvents.j(ValueFlagEvent(errorEvent))
    }

    /**
     * Same FAILURE reporting and general error message as onPurchaseFailed, but no product id is
     * available, so the exception is logged directly.
     */
    fun onUnexpectedPurchaseCount() {
        val exception = SubscriptionBillingException("Unexpected number of purchases received", 0)
        Logger3.shared.logException(exception)
        val result = PurchaseResult.FAILURE
        analyticsManager.reportSubscriptionPurchase(result)
        errorEvents.j(ValueFlagEvent(R.string.AD_GeneralError))
    }

    fun onActivateTrialFailed(
        errorMessageRes: Int,
        throwable: Throwable
    ) {
        // Only the throwable's message is carried, not the throwable as a cause. A null message
        // yields the text "Activate trial failed: null".
        val exception = IllegalStateException("Activate trial failed: ${throwable.message}")
        Logger3.shared.logException(exception)
        val result = LoadResult.FAILURE
        analyticsManager.reportTrialActivation(result)
        errorEvents.m(ValueFlagEvent(errorMessageRes))
    }

    fun showWelcomeMessage(closeFirst: Boolean) {
        // When closeFirst is true, a MessageEvent with an empty text goes out on navigationEvents
        // before the welcome banner is emitted.
        if (closeFirst) navigationEvents.m(ValueFlagEvent(MessageEvent("")))
        val welcomeTitle = context.getString(R.string.pricing_page_welcome_to_darwin_description)
        val welcomeBody = context.getString(R.string.pricing_page_welcome_to_darwin_learn_more)
        val welcomeText = "$welcomeTitle $welcomeBody"
        val spannable = SpannableString(welcomeText)
        // The +1 skips the joining space, so the link covers only the body. For title "Welcome" (7
        // chars) and body "Learn more", the text is 18 chars long and the span runs from 8 to 18.
        val startIndex = welcomeTitle.length + 1
        val linkUrl = context.getString(R.string.darwin_learn_more_url)
        val span = NoUnderlineUrlSpan(linkUrl)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either boundary of the link outside the
        // span.
        spannable.setSpan(span, startIndex, welcomeText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val welcomeMessage = context.getString(R.string.pricing_page_welcome_to_darwin_title)
        val welcomeBanner = WelcomeBanner(
            marketingWelcomeRightDrawable = R.drawable.illustration_promo_welcome_li,
            welcomeBanner = spannable,
            welcomeMessage = welcomeMessage
        )
        val valueFlagEvent = ValueFlagEvent<PricingWelcomeEvent<Any>>(welcomeBanner)
        welcomeEvents.m(valueFlagEvent)
    }

    /**
     * The account's subscription is updated before the analytics subscription properties are
     * refreshed and before the trial activation SUCCESS is reported.
     */
    fun handleTrialSuccess(subscriptionInfo: SubscriptionInfo) {
        accountManager.updateSubscription(subscriptionInfo)
        analyticsManager.updateSubscriptionProperties()
        accountManager.storedTrialProductId = ""
        val result = LoadResult.SUCCESS
        analyticsManager.reportTrialActivation(result)
        val properties = HashMap<String, String>()
        // The properties map holds one entry, the trial-type key mapped to the backend-trial
        // value. Both are resolved through analyticsManager.context rather than this view model's
        // context.
        val trialTypeKey  = analyticsManager.context.getString(R.string.event_key_property_trial_type)
        val trialTypeLabel =
            analyticsManager.context.getString(R.string.event_key_value_backend_trial)
        properties.put(trialTypeKey, trialTypeLabel)
        analyticsManager.reportViewLoad(
            R.string.event_key_view_trial_started,
            AnalyticsEnums.viewType.dialog,
            properties
        )
        // featureFlagManager must actually be a FeatureFlagStore, otherwise this cast throws
        // ClassCastException.
        if ((featureFlagManager as FeatureFlagStore).isEnabled(FeatureFlag.ENABLE_SETTINGS_ON_TRIAL)) {
            val userSettingsManager = userSettingsManager
            val manager = userSettingsManager.accountManager
            val userSettings = manager.getUserSettings()
            // With no stored user settings, nothing is changed and no listener is called.
            if (userSettings != null) {
                // Switches on the fifteenth and sixteenth settings; all others keep their current values.
                val updatedSettings = userSettings.copy(
                    userSettings.component1(),
                    userSettings.component2(),
                    userSettings.component3(),
                    userSettings.component4(),
                    userSettings.component5(),
                    userSettings.component6(),
                    userSettings.component7(),
                    userSettings.component8(),
                    userSettings.component9(),
                    userSettings.component10(),
                    userSettings.component11(),
                    userSettings.component12(),
                    userSettings.component13(),
                    userSettings.component14(),
                    true,
                    true
                )
                userSettingsManager.accountManager.setUserSettings(updatedSettings)
                // A null callback skips the notification. A callback of any other type than
                // UserSettingsListener makes the as-cast throw ClassCastException.
                val listener = userSettingsManager.callback?.let { it as UserSettingsListener }
                if (listener != null) {
                    listener.onUserSettingsChanged(updatedSettings)
                }
            }
        }
        // Launched only after the account, analytics and settings updates above have run. It takes
        // a null dispatcher argument where init passes the main dispatcher.
        ContinuationFactory.launch(
            viewModelScope,
            null,
            0,
            WelcomeTrialLambda(this, null, 1),
            3
        )
    }

    fun startTrial() {
        // The local trialStatus shadows the property of the same name. If the event or its value
        // is null, the run block navigates and returns. A non-null value that is not a
        // FetchParentCoroutine makes the cast throw.
        val flagEvent = trialStatus.e() as ValueFlagEvent<*>?
        val trialStatus = (flagEvent?.value as FetchParentCoroutine?) ?: run {
            if (trialEligibility is TrialParcelable) {
                analyticsManager.reportSignOutDialog()
                navigationEvents.m(ValueFlagEvent(EmptyStateV()))
            } else {
                val elapsedSeconds = getElapsedSeconds()
                analyticsManager.reportCloseSubscription(true, elapsedSeconds)
                navigationEvents.m(ValueFlagEvent(FlagState(false)))
            }
            return
        }
        // Navigation is skipped only when the status is exactly STARTED. Every other status takes
        // the same branch as a missing status.
        if (trialStatus === FetchParentCoroutine.STARTED) return
        // TrialParcelable eligibility reports the sign-out dialog and emits EmptyStateV. Any other
        // eligibility reports a close with the elapsed seconds and emits FlagState(false).
        if (trialEligibility is TrialParcelable) {
            analyticsManager.reportSignOutDialog()
            navigationEvents.m(ValueFlagEvent(EmptyStateV()))
        } else {
            val elapsedSeconds = getElapsedSeconds()
            analyticsManager.reportCloseSubscription(true, elapsedSeconds)
            navigationEvents.m(ValueFlagEvent(FlagState(false)))
        }
    }

    /**
     * The pricing screens' user actions: closing leaves the page, closing the success message ends
     * the flow, and re-verifying checks the store for the purchase again and reloads the plans.
     */
    fun handleEvent(event: PricingViewEvent) {
        when (event) {
            PricingViewEvent.CloseButtonClicked -> closeEvent.m(ValueFlagEvent(Unit))
            PricingViewEvent.SuccessCloseButtonClicked ->
                welcomeEvents.m(ValueFlagEvent(PricingWelcomeEvent.NavigateToPricingLaunchScreen))
            // Verification runs on the io dispatcher inside viewModelScope, so it is cancelled
            // when the view model is cleared. loadPlans then runs on that same io coroutine. When
            // verifyGooglePurchase returns false, the plans are not reloaded.
            PricingViewEvent.ReverifyPurchase -> viewModelScope.launch(coroutineDispatcher.io) {
                if (subscriptionManager.verifyGooglePurchase()) {
                    loadPlans()
                }
            }
        }
    }
}
