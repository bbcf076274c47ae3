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
import com.evrinex.autocadws.R
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import com.evrinex.autocadws.ui.canvas.infobar.InfoBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import parts.signin.SignInHost
import start.HostRunner

/**
 * The trial onboarding survey: the feature flags screen (from the settings' row) turns on the trial
 * banner's "know your offering" button, which, once the app starts again, opens the survey.
 */
@RunWith(HostRunner::class)
@Config(instrumentedPackages = ["imp.android"])
class TrialSurveyTest {
    private val host = SignInHost()

    @After
    fun tearDown() = host.close()

    private fun fileManager() = host.rootScreen() as FileManagerFragment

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
}
