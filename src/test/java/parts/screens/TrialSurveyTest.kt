package parts.screens

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.preference.Preference
import app.cloud.ui.SourcesFragment
import app.darwin.survey.DarwinFragment
import app.infobar.MessageType
import app.main.FileManagerFragment
import app.settings.flags.FeatureFlag
import app.settings.flags.FeatureFlagsFragment
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import com.evrinex.autocadws.ui.canvas.infobar.InfoBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.runner.RunWith
import parts.signin.SignInHost
import start.HostRunner

/**
 * The trial onboarding survey: the feature flags screen (from the settings' row) turns on the trial
 * banner's "know your offering" button, which, once the app starts again, opens the survey.
 */
@RunWith(HostRunner::class)
class TrialSurveyTest {
    private val host = SignInHost()

    @After
    fun tearDown() = host.close()

    private fun fileManager() = host.rootScreen() as FileManagerFragment

    private fun shown(tag: String) = (host.rootScreen() as? FileManagerFragment)?.childFragmentManager?.findFragmentByTag(tag) != null

    /** The sources screen, once its trial banner shows. */
    private fun openSources(): InfoBar {
        host.idleUntil { host.rootScreen() is FileManagerFragment }
        val banner = { host.root.get().findViewById<InfoBar>(R.id.bannerInfoBarAlertMessage) }
        host.idleUntil { fileManager().childFragmentManager.findFragmentByTag("ROOT") is SourcesFragment && banner()?.infoBarMessageType != null }
        assertEquals(MessageType.TRIAL_END_DAYS_COUNTER, banner()!!.infoBarMessageType)
        return banner()!!
    }

    @Test
    fun featureFlagsTurnOnTheTrialBannersSurvey() {
        // An account whose trial the services started (as the user would on the web).
        host.signInOnTrial("tia", "Tia", "Trial")
        assertEquals(View.GONE, openSources().findViewById<View>(R.id.negativeButton).visibility)

        // Settings, feature flags: the "know your offering" flag's switch.
        val settings = openSettings(fileManager())
        settings.findPreference<Preference>(settings.getString(R.string.key_settings_screen_feature_flags))!!.performClick()
        host.idle()
        val flags = fileManager().childFragmentManager.findFragmentByTag("FeatureFlagsFragment") as FeatureFlagsFragment
        val owner = ((flags.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner
        fun nodes(node: SemanticsNode = owner.unmergedRootSemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        val list = nodes().first { SemanticsActions.ScrollToIndex in it.config }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(FeatureFlag.KNOW_YOUR_OFFERING.ordinal)
        host.idle()
        val row = nodes().first { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == FeatureFlag.KNOW_YOUR_OFFERING.flagKey } }.parent!!
        val switch = nodes(row).first { SemanticsProperties.ToggleableState in it.config }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        host.idle()
        assertEquals(true, FeatureFlagStore(host.application).getFeatureFlagValue(FeatureFlag.KNOW_YOUR_OFFERING)!!.value)

        // The next start: the trial banner's "know your offering" opens the survey, without its questionnaires.
        host.root.pause().stop().destroy()
        host.launch()
        val banner = openSources()
        val button = banner.findViewById<View>(R.id.negativeButton)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        host.idle()
        val survey = fileManager().childFragmentManager.findFragmentByTag("h") as DarwinFragment
        assertTrue(survey.isResumed)
        assertEquals(false, survey.requireArguments().getBoolean("BUNDLE_SHOW_TRIAL_QUESTIONNAIRES", true))
    }

    @Test
    fun theSurveyFollowsSignInOnceTheUsersSettingsReachTheDevice() {
        val account = host.signInOnTrial("sam", "Sam", "Survey")
        // The usage reports notice shows after sign-in and is recorded.
        host.idleUntil { shown("ReportsEnabledDialog") }
        // The user's settings (as the web keeps them) ask for the questionnaire; the post-login survey is on.
        val body = """{"appTheme":"","visibleStatusBarButtons":[],"traceSettings":{},"showDarwinQuestionnaires":true}"""
        val patch = Request.Builder().url(System.getProperty("acad.endpoint") + "/accounts/v1/users/settings")
            .header("Authorization", "Bearer " + account.accessToken).patch(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(patch).execute().use { assertEquals(200, it.code) }
        FeatureFlagStore(host.application).saveFeatureFlag(FeatureFlag.POST_LOGIN_PLAN_DIALOG, FeatureFlagValue(true, true))

        // The next start brings the cross-platform dialog, which takes the settings to the device; the one after, the survey.
        for (tag in listOf("WelcomeCrossPlatformDialogFragment", "h")) {
            host.root.pause().stop().destroy()
            host.launch()
            host.idleUntil { shown(tag) }
        }
        val survey = fileManager().childFragmentManager.findFragmentByTag("h") as DarwinFragment
        assertEquals(true, survey.requireArguments().getBoolean("BUNDLE_SHOW_TRIAL_QUESTIONNAIRES"))
    }

    @Test
    fun theRatingBannerHidesOnceUsageStatisticsAreTurnedOff() {
        // A subscriber who has opened two drawings is asked for a rating on the sources screen.
        val preferences = (host.application as AutocadApplication).component.preferencesProvider.get()
        preferences.drawingOpenedBySubscriberCount = 2
        host.launch()
        host.signIn()
        host.idleUntil { fileManager().childFragmentManager.findFragmentByTag("ROOT") is SourcesFragment }
        val sources = fileManager().childFragmentManager.findFragmentByTag("ROOT") as SourcesFragment
        val visible = sources.viewModel.surveyBannerManager.isBannerVisible
        visible.observeForever {}
        assertEquals(true, visible.value)
        preferences.prefs.value.edit().putBoolean("pref_send_usage_statistics", false).apply()
        host.idle()
        assertEquals(false, visible.value)
    }
}
