package app.survey

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.k0_2
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.account.AccountStore
import app.analytics.AnalyticsReporter
import app.analytics.CompanionHolder
import app.analytics.NetworkMonitor
import app.analytics.VisibilityCallback
import app.main.SettingsManager
import app.settings.flags.FeatureFlagManager
import java.util.concurrent.TimeUnit
import app.preferences2.PreferenceStorage

/**
 * ViewModel deciding whether the CSAT survey banner may be shown.
 *
 * The class combines state from different sources (account state, connectivity, usage statistics,
 * user settings) and exposes signals that drive the UI.
 */

class SurveyBannerViewModel(
    val accountManager: AccountStore,
    @JvmField val analyticsManager: AnalyticsReporter,
    val featureFlagConfig: FeatureFlagManager,
    val preferences: PreferenceStorage,
    val userSettingsManager: SettingsManager,
    val systemUtils: CompanionHolder,
    connectivityMonitor: NetworkMonitor
) : VisibilityCallback,
    SharedPreferences.OnSharedPreferenceChangeListener {
    // Java callers read these fields through getters as well.
    fun getAnalyticsManager(): AnalyticsReporter = analyticsManager


    /** True when the account is neither not authorized nor a trial account. */
    @JvmField val isGuest = !(accountManager.isNotAuthorized() || accountManager.isTrial())

    /** Set to `true` once the user rejects the survey banner. */
    private val bannerRequested = MutableLiveData(false)

    private val surveyAnswered = MutableLiveData(false)

    /** Indicates whether the network is available. */
    private val isOnline = MutableLiveData(connectivityMonitor.connected)

    /** Indicates whether usage statistics are enabled in the app. */
    private val usageStatsEnabled = MutableLiveData(preferences.sendUsageStatistics)

    /** The last source of the banner's visibility chain (app.size.SwitchLambda): usage statistics. */
    @JvmField val source: androidx.lifecycle.LiveData<Boolean> = usageStatsEnabled

    /** Indicates whether the CSAT banner should currently be visible to the user. */
    val isBannerVisible =
        bannerRequested.switchMap { rejected ->
            isOnline.switchMap { online ->
                usageStatsEnabled.map { enabled -> !rejected && online && enabled == true && isBannerEligible }
            }
        }

    /** Reset to `false` when the survey is rejected. */
    private val bannerHidden = MutableLiveData(false)

    private val lastRejectedStamp = MutableLiveData("")

    private val surveyLaunched = MutableLiveData(false)

    /** Set when the survey page asks to take the survey later (the page's takeSurvey call). */
    val surveyPostponed = k0_2(false)

    /** Set once the user gives a rating on the survey page. */
    val surveyAccepted = k0_2(false)

    /** Whether the stored user settings mark the survey as rated, published when the page loads. */
    @JvmField
    val surveyRated = MutableLiveData(false)

    /** Indicates whether the device is eligible to show the banner (checked once at init). */
    val isBannerEligible = this.shouldShowSurveyBanner()

    init {
        // Listen for online/offline changes to update isOnline
        connectivityMonitor.addListener(this)

        // Observe "Send usage statistics" preference
        val sharedPrefs = preferences.prefs.value
        sharedPrefs.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Determines whether the survey banner should be shown to the user.
     *
     * @return `true` when the banner should be displayed, `false` otherwise.
     */
    fun shouldShowSurveyBanner(): Boolean {
        // The timestamp is stored as a string of epoch seconds. An empty or non-numeric value
        // becomes 0, so the seven-day condition passes.
        val lastRejectedTimestamp = this.userSettingsManager
            .accountManager.getUserSettings()
            ?.surveyBannerCSAT2022LastRejectedTimestamp ?: ""
        val lastRejectedMillis = lastRejectedTimestamp.toLongOrNull() ?: 0L
        // Example: csatCount 2, one rejection and a last rejection 8 days ago give 691200 s >
        // 604800 s, so the result is true. Two rejections always give false.
        return (this.preferences.drawingOpenedBySubscriberCount >= 2) &&
            ((this.userSettingsManager.accountManager.getUserSettings()?.surveyBannerCSAT2022RejectedCount ?: 0) < 2) &&
            (System.currentTimeMillis() / 1000 - lastRejectedMillis > TimeUnit.DAYS.toSeconds(7))
    }

    /** Called when the user rejects the CSAT survey; updates user settings. */
    fun onSurveyRejected() {
        // Setting this to true makes isBannerVisible emit false immediately, whether or not the
        // settings below exist.
        this.bannerRequested.value = true
        this.bannerHidden.value = false

        val accountManager = this.userSettingsManager.accountManager
        val userSettings = accountManager.getUserSettings()

        // Without stored user settings, the rejection is not persisted and only affects this
        // instance.
        if (userSettings != null) {
            val newCount = userSettings.surveyBannerCSAT2022RejectedCount + 1
            // Seconds, matching the division by 1000 in shouldShowSurveyBanner.
            val newTimestamp = (System.currentTimeMillis() / 1000).toString()

            val updatedSettings = userSettings.copy(
                surveyBannerCSAT2022RejectedCount = newCount,
                surveyBannerCSAT2022LastRejectedTimestamp = newTimestamp
            )

            accountManager.setUserSettings(updatedSettings)
            // Listeners are notified only after the updated settings have been saved. A null
            // callback skips notification.
            this.userSettingsManager.callback?.onUserSettingsChanged(updatedSettings)
        }
    }

    /** Updates [isOnline] when the connectivity changes. */
    override fun onChanged(isConnected: Boolean) {
        // LiveData.setValue must run on the main thread, so the monitor is expected to call this
        // there.
        this.isOnline.value = isConnected
    }

    /**
     * Responds to changes in the shared preferences.
     *
     * @param preferences The shared preferences instance.
     * @param key The key of the changed preference.
     */
    override fun onSharedPreferenceChanged(
        preferences: SharedPreferences?,
        key: String?
    ) {
        // Keys other than usage statistics are ignored. A null preferences argument stores null.
        when (key) {
            "pref_send_usage_statistics" -> {
                val isEnabled = preferences?.getBoolean(key, false)
                this.usageStatsEnabled.value = isEnabled
            }
        }
    }
}
