/*
 * Drives the login screen and the work around a sign-in. When it is built, it records the launch
 * time, applies feature flags, starts the age check and the update listener, and emits the first
 * navigation event. startSignIn checks connectivity, picks the auth scopes and emits a
 * SignInAction. onSignInSuccess and onSignInError each handle one outcome of a sign-in.
 * onSignInSuccess identifies the user for flags and analytics, optionally reports entitlements,
 * and posts SignInCompleted, the command isReadyToProcessDeepLink waits for before a pending deep
 * link is used. Timing is shared through analyticsManager: appLaunchTime from init and
 * loginStartTime from startSignIn feed the "Login Success" durations.
 */
package app.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.MotionEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger3 as Logger
import com.evrinex.autocad.services.auth.AcadAuth
import com.evrinex.autocad.services.auth.AcadAuthException
import com.evrinex.autocad.services.auth.model.AcadSignInOptions
import com.evrinex.autocad.services.auth.model.AcadSignInResult
import com.evrinex.autocad.services.auth.model.AuthScope
import com.evrinex.autocad.services.automation.Automation
import com.evrinex.autocad.services.common.AcadHeaders
import com.evrinex.autocad.services.entitlements.model.SubscriptionInfo
import com.evrinex.autocad.services.webservice.Country
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsManager
import com.evrinex.autocadws.legacy.analytics.CadAnalytics
import com.evrinex.autocadws.legacy.analytics.Events.IncrementUserPropertyEvent
import com.google.android.play.core.appupdate.AppUpdateManager
import data.value.NamedValue as AnalyticsProperty
import app.analytics.AnalyticsReporter
import app.analytics.TimeUtils as DateUtils
import app.analytics.FabricStartup
import app.analytics.NetworkMonitor
import app.analytics.ValueFlagEvent
import userattributes.LicenseAttribute
import userattributes.UserInfoAttribute
import app.cloud2.AccountCredentials as FormaBrandingConfig
import app.analytics.values.LoginFlow as AuthFlow
import app.analytics.values.SignInMode
import consent.EventType as AdpEvent
import kotlinx.coroutines.launch
import agesignals.AgeSignalsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.account.AccountStore
import app.cloud2.AgeSignalsChecker
import app.cloud2.AccountRepository
import app.cloud2.CoroutinesDispatcherProvider
import app.cloud2.EmptyAction
import app.cloud2.ErrorMessage
import app.cloud2.Feature
import app.storage.serialization.CloudProviderType as FileSource
import app.cloud2.SignInAction
import app.cloud2.SignInCompleted
import app.cloud2.NavigateBackEvent
import app.cloud2.BrowserErrorAction
import app.cloud2.UpdateMode
import app.featureflags.LaunchDarklyFlags
import app.entitlement.Entitlement as EntitlementPayload
import app.entitlement.EntitlementFeatures as FeatureEntry
import app.entitlement.EntitlementModel as LicenseModel
import app.entitlement.EntitlementSource as LicenseSource
import app.entitlement.EntitlementUsage as UsageType
import app.preferences2.PreferenceStorage
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import util.getDeepLinkUri
import ue.DateParser
import app.ui3.ExceptionUtils
import app.ui3.getDrawingId
import app.ui3.isWebHost as isAutocadUri
import app.ui3.isWebEditorUri
import app.util.ResultUtils
import app.adp.AdpComponentHolder
import app.settings.flags.FeatureFlag
import app.settings.flags.FeatureFlagManager
import app.auth3.AdpTokenManager
import app.auth3.DiGraph
import java.util.concurrent.TimeUnit

class SignInViewModel(
    val context: Context, val accountManager: AccountStore,
    val featureFlagManager: FeatureFlagManager,
    private val featureFlagConfig: LaunchDarklyFlags, @JvmField val analyticsManager: AnalyticsReporter,
    private val acadAuth: AcadAuth, automation: Automation, private val connectivityMonitor: NetworkMonitor,
    val preferenceStorage: PreferenceStorage, private val nativeInitializer: FabricStartup,
    @JvmField val appUpdateManager: AppUpdateManager,
    val coroutineDispatcher: CoroutinesDispatcherProvider,
    private val adpMobileSDK: AdpTokenManager,
    private val ageSignalsRepository: AgeSignalsChecker
) : ViewModel() {
    fun getAnalyticsManager(): AnalyticsReporter = analyticsManager
    // Java callers read these fields through getters as well.
    fun getAppUpdateManager(): AppUpdateManager = appUpdateManager


    companion object

    /**
     * Sent with every "Share Id" event here and with reportLoginFail; only resetState sets it back
     * to null.
     */
    @JvmField var shareId: String? = null

    /**
     * The intent handleDeepLink reads its link from; resetState sets it back to null.
     */
    var pendingIntent: Intent? = null

    /**
     * navigation is this same object exposed as read-only LiveData, so observers of navigation see
     * every value written here.
     */
    val mutableNavigation = MutableLiveData<ValueFlagEvent<Any>>()
    val navigation: LiveData<ValueFlagEvent<Any>> = mutableNavigation

    /**
     * Carries the login flow's commands: NavigateBackEvent from init, SignInAction from
     * startSignIn, BrowserErrorAction or EmptyAction from onSignInError, and SignInCompleted from
     * onSignInSuccess.
     */
    val navigationEvents = MutableLiveData<ValueFlagEvent<Any>>()
    /**
     * startSignIn writes it with value on the main thread, while onSignInError uses postValue, so
     * that path may run from a background coroutine.
     */
    val isLoading = MutableLiveData<Boolean>()

    /**
     * Holds the last signed-in email read from preferences by refreshLastUsedScreen.
     */
    val lastUsedScreen = MutableLiveData<String>()

    /**
     * Only startSignIn writes here, with the offline error message.
     */
    val errorEvents = MutableLiveData<ValueFlagEvent<Any>>()

    /**
     * Registered in init and unregistered in onCleared, which ties the listener to this view
     * model's lifetime.
     */
    val playUpdateListener = PlayUpdateListener(this)

    /** Completed once the launch-time update check has run, whatever its outcome. */
    val launchTracker = kotlinx.coroutines.Job()

    init {
        // Set before anything else, so "Time Since Launch" in onSignInSuccess counts from the
        // moment this view model was built.
        analyticsManager.appLaunchTime = System.currentTimeMillis()
        featureFlagConfig.refreshListeners()
        // The flag is copied onto analyticsManager, and onSignInSuccess reads it back inside
        // with(analyticsManager) to decide whether entitlements are reported to ADP.
        val isAdpEnabled = featureFlagManager.getValue(FeatureFlag.AdpAnalytics) as Boolean
        analyticsManager.isAdpEnabled = isAdpEnabled
        if (isAdpEnabled) {
            analyticsManager.initAdp()
        }
        // A null flag value, or an exception while reading it, leaves FormaBranding off instead of
        // stopping construction.
        val isFormaBrandingEnabled = try {
            featureFlagManager.getValue(FeatureFlag.FormaBranding) as Boolean? ?: false
        } catch (e: Exception) {
            Logger.info(e, "Failed to initialize FormaBrandingConfig, defaulting to false")
            false
        }
        FormaBrandingConfig.formaEnabled = isFormaBrandingEnabled

        // Runs off the main thread; checkAgeSignals and ageSignalsState pick up the outcome from
        // the repository's state flow once it is non-null.
        viewModelScope.launch(coroutineDispatcher.io) {
            ageSignalsRepository.checkAgeSignals()
        }

        // Must run on the main thread, because refreshLastUsedScreen and the navigation event
        // below both write LiveData with value, which LiveData allows only there.
        refreshLastUsedScreen()

        // The first navigation event is always NavigateBackEvent, which puts the login screen into
        // the root container; SignInAction follows only when the user starts signing in.
        navigationEvents.value = ValueFlagEvent(NavigateBackEvent())

        viewModelScope.launch(coroutineDispatcher.io) {
            appUpdateManager.registerListener(playUpdateListener)
        }
    }

    /** Hands the launch age check's result to callback, on the main thread, once it is known. */
    suspend fun checkAgeSignals(callback: (AgeSignalsResult) -> Any?) {
        // Suspends until the first non-null state, so a caller that starts waiting before the
        // check finishes still gets exactly one result; later changes are not delivered.
        val result = ageSignalsRepository.ageSignalsState.filterNotNull().first()
        withContext(Dispatchers.Main) {
            callback(result)
        }
    }

    override fun onCleared() {
        // Pairs with the registration in init, so the update manager holds no reference to this
        // listener after the view model is cleared.
        appUpdateManager.unregisterListener(playUpdateListener)
    }

    fun handleDeepLink() {
        val intent = pendingIntent ?: return
        val uri = intent.getDeepLinkUri() ?: return
        // Example: a link with path /mobileredirect and query "source=landingPage" splits at "="
        // into ["source", "landingPage"], maps to "Landing Page" and tracks a "QR Code Scan"
        // event; any other value maps to an empty access point and nothing is tracked.
        if (uri.isAutocadUri() && uri.path.toString() == "/mobileredirect") {
            val query = uri.query
            if (query != null) {
                val source = query.split("=").getOrNull(1)
                val accessPoint = when (source) {
                    "landingPage" -> "Landing Page"
                    "canvasHeader" -> "Canvas Header"
                    else -> ""
                }
                if (accessPoint.isNotEmpty()) {
                    analyticsManager.trackEvent(
                            "QR Code Scan",
                            mapOf(
                                    "Name" to "Download Mobile",
                                    "Access Point" to accessPoint,
                                    "Device Type" to "Android"
                            ),
                            true)
                }
            }
        } else if (uri.isAutocadUri()) {
            // A web editor link whose last path segment is "editor" and whose source parameter is
            // "docs" counts as an office link, for example ".../editor?source=docs". It is
            // reported once with the id "null" and FileSource.FORGE, and the generic report below
            // is skipped.
            var isOfficeDeepLink = false

            if (uri.isWebEditorUri()) {
                val uriPaths = uri.pathSegments
                if (uriPaths.isNotEmpty()) {
                    val target = uriPaths.last()
                    if (target == "editor") {
                        val source = uri.getQueryParameter("source")
                        if (source == "docs") {
                            isOfficeDeepLink = true
                            analyticsManager.reportFileOpen(
                                "null",
                                FileSource.FORGE.value
                            )
                        }
                    }
                }
            }

            // Other such links report the drawing id found in the URI, or the text "null" when
            // none is found, with no file source.
            val documentId = getDrawingId(uri) ?: "null"
            if (!isOfficeDeepLink) {
                analyticsManager.reportFileOpen(documentId, null)
            }
        }
    }

    fun getAppUpdateType(): UpdateMode {
        // Maps the flag's number: 0 gives FLEXIBLE, 1 gives IMMEDIATE, and any other value, such
        // as 2, gives NONE. toInt truncates, so 1.7 gives IMMEDIATE; the cast needs the flag to
        // hold a Number.
        return when ((featureFlagManager.getValue(FeatureFlag.AppUpdateType) as Number).toInt()) {
            0 -> UpdateMode.FLEXIBLE
            1 -> UpdateMode.IMMEDIATE
            else -> UpdateMode.NONE
        }
    }

    fun refreshLastUsedScreen() {
        // A saved user means the last signed-in email in preferences is not empty.
        val savedPreviousScreen = preferenceStorage.lastLoggedInUser.length > 0

        if (savedPreviousScreen) {
            // userDropped is still false only on the first load with a saved user, so "First Drop"
            // is true once and false on every later load, because it is set to true right after.
            val isFirstDrop = !preferenceStorage.userDropped
            analyticsManager.trackEvent("Last Used User Screen Load", linkedMapOf("First Drop" to isFirstDrop), false)
            preferenceStorage.userDropped = true
        }

        val screen = preferenceStorage.lastLoggedInUser
        lastUsedScreen.value = screen
    }

    /** AppAuth signed the user in: the account is stored and its subscription fetched (SignInResultHandler). */
    suspend fun signIn(signInResult: AcadSignInResult) = SignInResultHandler(this, signInResult).handle()

    /** The age check's result, null until the check has run (the pricing page reads it once). */
    val ageSignalsState get() = ageSignalsRepository.ageSignalsState

    /** Set once the pricing page reports that the user verified the account's email address. */
    var isEmailAddressVerified: Boolean = false

    fun onEmailAddressVerified() {
        isEmailAddressVerified = true
    }

    /** Uptime of the user's last touch or pointer event; zero until the first one. */
    var lastMotionEventTime: Long = 0L

    /** RootActivity hands on every touch and generic motion event; only its time is kept. */
    fun onMotionEvent(event: MotionEvent) {
        lastMotionEventTime = event.eventTime
    }

    fun onSignInError(e: Throwable, isCreatingAccount: Boolean?) {
        // Reports the failure with the error message from ExceptionUtils, the browser auth
        // supports, the default browser and shareId.
        Logger.error(e)
        val errorCode = ExceptionUtils.getErrorMessage(e)
        val packageManager = context.packageManager
        val supportedBrowser = acadAuth.getSupportedBrowser(packageManager)
        val defaultBrowser = acadAuth.getDefaultBrowser()
        analyticsManager.reportLoginFail(errorCode, false, isCreatingAccount, shareId, supportedBrowser, defaultBrowser)
        // A browser failure posts BrowserErrorAction, and any other failure except a cancel posts
        // EmptyAction; postValue lets this method run off the main thread.
        when (e) {
            is AcadAuthException.AcadAuthBrowserException -> {
                navigationEvents.postValue(ValueFlagEvent(BrowserErrorAction()))
            }
            is AcadAuthException.AcadAuthCancelFlowException -> {
                // No alert when the user cancelled the Sign In/Create Account flow; the loading state below is still updated.
            }
            else -> {
                navigationEvents.postValue(ValueFlagEvent(EmptyAction()))
            }
        }
        isLoading.postValue(true) // sign in finished
    }

    suspend fun onSignInSuccess(
        signInResult: AcadSignInResult,
        subscription: SubscriptionInfo,
        isTrial: Boolean,
        isCreatingAccount: Boolean
    ) {
        val isFreeUser = subscription.isFreeUser()
        val analyticsId = signInResult.account.analyticsId
        // Awaited first, so flag identification finishes before the rest runs; native init starts
        // only when the flags return true, and a user with no cached id skips it.
        checkCountryAndSignIn(isFreeUser, analyticsId) { isEnabled ->
            if (isEnabled) {
                nativeInitializer.initFabricFromPrefs()
            }
        }

        accountManager.updateSubscription(subscription)
        // The account's creation time in milliseconds feeds the registration date and the "Days
        // Since Registration" properties below.
        val createdTime = DateParser.parseMillis(signInResult.account.created)
        // The analytics id is aliased only when an account is created, and this alias call comes
        // before identify.
        if (isCreatingAccount) {
            CadAnalytics.alias(analyticsId)
        }
        // Saved so that the next refreshLastUsedScreen shows this email and the next startSignIn
        // passes it into AcadSignInOptions.
        preferenceStorage.lastLoggedInUser = signInResult.account.email
        // Set up analytics user info
        val adskId = signInResult.account.adskId.toString()
        CadAnalytics.identify(analyticsId)
        with(analyticsManager) {
            val measurement = firebaseAnalytics
            measurement.setUserId(analyticsId)
            firebaseCrashlytics.setUserId(analyticsId)
            // The email and name people properties are unset; the profile is then described by the
            // ids and dates set below.
            unsetPeopleProperty("\$email")
            unsetPeopleProperty("\$first_name")
            unsetPeopleProperty("\$last_name")
            unsetPeopleProperty("\$name")
            setPropertyEntry(UserInfoAttribute("Oxygen Id", adskId, 0))
            setSuperProperty(LicenseAttribute("Oxygen Id", adskId, 0))
            setPropertyEntry(UserInfoAttribute("Analytics Id", analyticsId, 0))
            setPropertyEntry(UserInfoAttribute(DateUtils.toDate(createdTime)))
            setPropertyEntry(UserInfoAttribute("Days Since Registration", DateUtils.elapsedSince(createdTime, TimeUnit.DAYS).toInt(), 0))
            setPropertyEntry(UserInfoAttribute("Discovery User Status", "None", 0))
            setSuperProperty(UserInfoAttribute(DateUtils.elapsedSince(createdTime, TimeUnit.DAYS).toInt()))
            updateUserProperties()
            // isAdpEnabled here is analyticsManager's property, set in init from the AdpAnalytics
            // flag.
            if (isAdpEnabled) {
                // The access token is applied before consent is updated and before the entitlement
                // event is tracked.
                adpMobileSDK.applyAccessToken(signInResult.accessToken)
                updateConsent(app.auth.AuthState.userId)

                // Report the account's entitlements to ADP
                val account = signInResult.account
                val registrationTime = DateParser.parseMillis(signInResult.account.created)
                // Free and trial users are reported with "LIC_NOT_REQUIRED" in place of a license
                // id.
                val licenseId = if (!subscription.isFreeUser() && !subscription.isTrial) subscription.licenseId else "LIC_NOT_REQUIRED"
                // Each feature name is looked up among Feature.entries by featureName; a name with
                // no match keeps its name and gets an empty second value.
                val features = subscription.features.map { featureName ->
                    val feature = Feature.entries.firstOrNull { it.featureName == featureName }
                    FeatureEntry(featureName, feature?.toString() ?: "")
                }
                // Empty licensing models are dropped and the rest are joined with ", ", so ["A",
                // "", "B"] gives "A, B".
                val licensingModels = subscription.subscriptions
                        .map { it.licensingModel }
                        .filter { it.length > 0 }
                        .joinToString()
                // Only authorized subscriptions get a license model; otherwise the payload carries
                // null.
                val licenseModel = if (subscription.isAuthorized) LicenseModel.MODEL_USER else null
                val licenseMetadata = mapOf(
                        "license_name" to "AutoCAD Web - mobile app",
                        "product_line_code" to subscription.subscriptions.joinToString { it.plcCode }
                )
                val firstLaunch = firstLaunchPrefs
                // The list becomes a map from key to string, where a later entry wins over an
                // earlier one with the same key; in licenseMetadata + userProperties below, these
                // values also win over metadata keys.
                val userProperties = listOf<AnalyticsProperty>(
                        UserInfoAttribute("Analytics Id", account.analyticsId, 0),
                        LicenseAttribute(firstLaunch.isFirstLaunch()),
                        LicenseAttribute(DateUtils.toDate(firstLaunch.persistentPrefs.getLong("pref_first_launch_time", System.currentTimeMillis()))),
                        UserInfoAttribute(DateUtils.elapsedSince(registrationTime, TimeUnit.DAYS).toInt()),
                        LicenseAttribute(subscription.isAuthorized, 11),
                        LicenseAttribute(subscription.grantType.value),
                        LicenseAttribute(subscription.isTrial, 12),
                        LicenseAttribute(subscription.isEduAccount, 8),
                        LicenseAttribute(subscription.subscriptions),
                        LicenseAttribute(subscription.isMobileStoreSubscriber, 10),
                        LicenseAttribute(subscription.isLegacySubscriber, 9),
                        LicenseAttribute(subscription.subscriptions.map { it.licensingModel }),
                        UserInfoAttribute(DateUtils.toDate(registrationTime))
                ).associate { it.key to it.value.toString() }
                // Matching ignores case, so "ClicSDK" gives clic_sdk, and an unknown source falls
                // back to product, the same as "product".
                val licenseSource = when (subscription.licenseSource.lowercase()) {
                    "google" -> LicenseSource.GOOGLE
                    "siebel" -> LicenseSource.Siebel
                    "pelican" -> LicenseSource.Pelican
                    "product" -> LicenseSource.product
                    "o2" -> LicenseSource.O2
                    "clic" -> LicenseSource.CLIC
                    "apple" -> LicenseSource.APPLE
                    "clicsdk" -> LicenseSource.clic_sdk
                    else -> LicenseSource.product
                }
                // The first true check wins, so an education trial gives USAGE_EDU and a free user
                // never reaches the commercial check; when nothing matches, the value is null.
                val usageType = when {
                    subscription.isEduAccount -> UsageType.USAGE_EDU
                    subscription.isTrial -> UsageType.USAGE_TRIAL
                    subscription.isFreeUser() -> UsageType.USAGE_FREE
                    subscription.isMobileStoreSubscriber -> UsageType.USAGE_COMMERCIAL
                    subscription.isTempUser() -> UsageType.USAGE_UNKNOWN
                    subscription.isAuthorized -> UsageType.USAGE_USER
                    else -> null
                }
                val payload = EntitlementPayload(
                        licenseId,
                        ArrayList(features),
                        licensingModels,
                        licenseModel,
                        LinkedHashMap(licenseMetadata + userProperties),
                        licenseSource,
                        usageType
                )
                // The payload travels as the event's facet and is handed to the ADP tracker
                // repository.
                val event = AdpEvent()
                event.scope = "D"
                event.type = "S"
                event.facet = payload
                val tracker = AdpComponentHolder.component.value.trackerRepository
                tracker.track(event)
            }
        }

        val reporter = analyticsManager
        val supportedBrowser = acadAuth.getSupportedBrowser(context.packageManager)
        val defaultBrowser = acadAuth.getDefaultBrowser()
        // A trial sign-in is reported as AUTOMATIC with the SIGN_IN flow; otherwise the mode is
        // MANUAL and the flow is CREATE_ACCOUNT or SIGN_IN, depending on isCreatingAccount.
        val signInMode = if (isTrial) SignInMode.AUTOMATIC else SignInMode.MANUAL
        val flow = if (isTrial) AuthFlow.SIGN_IN
        else if (isCreatingAccount) AuthFlow.CREATE_ACCOUNT
        else if (!isCreatingAccount) AuthFlow.SIGN_IN
        else AuthFlow.UNKNOWN
        // Both are in seconds: the duration counts from loginStartTime set in startSignIn, and the
        // time since launch counts from appLaunchTime set in init.
        val duration = DateUtils.elapsedSince(reporter.loginStartTime, TimeUnit.SECONDS)
        val timeSinceLaunch = DateUtils.elapsedSince(reporter.appLaunchTime, TimeUnit.SECONDS)
        analyticsManager.trackEvent(
                "Login Success",
                linkedMapOf(
                        "Sign In Mode" to signInMode,
                        "Flow" to flow,
                        "Duration" to duration,
                        "Time Since Launch" to timeSinceLaunch,
                        "Share Id" to shareId,
                        "Browser Used" to supportedBrowser,
                        "Browser Default" to defaultBrowser
                ),
                false
        )
        AnalyticsManager.event(
                IncrementUserPropertyEvent(
                        "Login Success Count"
                )
        )
        val firstSeenAfterDarwin = DateUtils.toDate(System.currentTimeMillis())
        reporter.setPropertyEntry(
                UserInfoAttribute(
                        "First Seen On Mobile After Darwin",
                        firstSeenAfterDarwin,
                        0
                ), true
        )
        analyticsManager.trackEvent("Login", linkedMapOf(), false)

        val accessToken = signInResult.accessToken
        val accountAnalyticsId = signInResult.account.analyticsId
        signInResult.account.email
        val headers = HashMap<String, String?>()
        headers["Authorization"] = "Bearer $accessToken"
        headers[AcadHeaders.APP_ID.value] = "2"
        headers[AcadHeaders.ANALYTICS_ID.value] = accountAnalyticsId
        headers[AcadHeaders.CTX_SESSION.value] = AnalyticsReporter.sessionId
        headers[AcadHeaders.APP_VERSION.value] = "6.25.0"
        headers[AcadHeaders.DEVICE_TYPE.value] = Build.MANUFACTURER + " " + Build.MODEL

        // Posted last, after all analytics; this is the command isReadyToProcessDeepLink accepts,
        // so a pending deep link waits for it.
        navigationEvents.postValue(ValueFlagEvent(SignInCompleted()))
    }

    /**
     * Signs the last user in again without the browser. With no cached user, or when the silent
     * sign-in fails, the login screen stays up for a sign-in by hand.
     */
    suspend fun tryAutomaticSignIn() {
        // With no cached user, the method returns quietly and the login screen stays in place.
        val userId = accountManager.cachedUserId ?: return
        val signInResult = try {
            acadAuth.silentSignIn(userId)
        } catch (e: Exception) {
            Logger.error(e)
            return
        }
        SignInResultHandler(this, signInResult).handle()
    }

    /** Opens the help center page (the HelpLink flag) in the browser. */
    fun openHelp(activity: Activity) {
        // The cast needs featureFlagManager to be a FeatureFlagStore and the raw flag value to be
        // a String; the URL is then opened with ACTION_VIEW.
        val url = (featureFlagManager as FeatureFlagStore).getRawValue(FeatureFlag.HelpLink) as String
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun startSignIn(isCreatingAccount: Boolean) {
        // onSignInSuccess measures "Duration" from loginStartTime; isSignInStarted records on the
        // reporter that a sign-in began.
        analyticsManager.loginStartTime = System.currentTimeMillis()
        analyticsManager.isSignInStarted = true
        val action = if (isCreatingAccount) "Intro: Create Account Button Click" else "Intro: Sign In Button Click"
        analyticsManager.trackEvent(action, linkedMapOf("Share Id" to shareId), false)
        val lastSavedEmail = preferenceStorage.lastLoggedInUser

        // When offline, no sign-in action is emitted and isLoading keeps its previous value.
        if (connectivityMonitor.connected) {
            isLoading.value = false
            val isUserProfileV2Enabled =
                    featureFlagManager.getValue(FeatureFlag.UserProfileV2Scopes) as Boolean?
            val scopes = if (isUserProfileV2Enabled == true) AuthScope.baseScopes + AuthScope.userProfileV2Scopes
            else AuthScope.baseScopes
            val options = AcadSignInOptions(scopes, isCreatingAccount, lastSavedEmail)
            navigationEvents.value = ValueFlagEvent(SignInAction(options))
        } else {
            // Not online error
            errorEvents.value = ValueFlagEvent(ErrorMessage(context.getString(R.string.error_offline_operation)))
        }
    }

    suspend fun checkCountryAndSignIn(
        isFreeUser: Boolean,
        analyticsId: String,
        onResult: ((Boolean) -> Unit)?
    ) {
        // Identify our User for Feature Flag Handling, with the account's country when it is known
        val userId = accountManager.cachedUserId ?: run {
            onResult?.invoke(false)
            return
        }
        // The country comes from the session's recent file source when that is an
        // AccountRepository; any missing step or failed result leaves countryCode null, and the
        // user is identified without a country.
        val countryResult = (accountManager.session?.recentFileSource?.get() as AccountRepository?)?.fetchCountry()
        val countryCode = countryResult?.let { ResultUtils.valueOrNull(it) as Country? }?.code
        // Only IllegalStateException is caught and turned into false; any other exception reaches
        // the caller.
        val shouldEnableFabSELVA = try {
            featureFlagConfig.identifyUser(userId, analyticsId, isFreeUser, countryCode)
        } catch (e: IllegalStateException) {
            Logger.error(e)
            false
        }

        onResult?.invoke(shouldEnableFabSELVA)
    }

    /**
     * A pending deep link is processed once sign-in has completed, that is once the user profile
     * is validated and the file manager replaces the sign-in screens.
     */
    fun isReadyToProcessDeepLink(command: Any?): Boolean = command is SignInCompleted

    /** Set once the user has signed out from the file manager, before the login screen comes back. */
    @JvmField val signedOut = androidx.lifecycle.k0_2<Boolean>()

    /** Set when the editor goes back to the root (login) screen. */
    @JvmField val navigateToRoot = androidx.lifecycle.k0_2<Boolean>()

    /** The sign-in state kept for the signed-in user (deep link, share id, verified email) is dropped. */
    fun resetState() {
        // The last signed-in email in preferences is left untouched, so the last-used screen still
        // shows it after a reset.
        pendingIntent = null
        shareId = null
        isEmailAddressVerified = false
    }

    /**
     * Sign-out on this side: the file manager has signed the account out and cleared its data
     * (SessionSuspendLambda 3); what this view model kept for that user goes with it.
     */
    fun signOut() = resetState()
}
