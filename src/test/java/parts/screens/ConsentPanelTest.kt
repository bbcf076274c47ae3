package parts.screens

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.consent2.UserConsentRepository
import consent.ConsentStatus
import app.main.FileManagerFragment
import app.signin.LoginFragment
import app.settings.flags.FeatureFlag
import app.setup.SdkPreferences
import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue
import com.evrinex.autocad.services.automation.Automation
import com.evrinex.autocad.services.automation.data.TrialDomain
import com.evrinex.autocad.services.common.Environment
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import kotlinx.coroutines.runBlocking
import loopback.analytics.AnalyticsEventServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.google.android.material.navigation.NavigationView
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import parts.signin.SignInHost
import start.HostRunner

/** The consent panel: each new user, whose choices the consent service asks for, signs in and answers them. */
@RunWith(HostRunner::class)
// Its own sandbox (app.ui.consent instrumented too): the SDK's holders keep the consent store of the
// app that first reaches them, as in one process.
@Config(instrumentedPackages = ["app.adp", "app.ui.consent"])
class ConsentPanelTest {
    private val host = SignInHost()
    private val server = AnalyticsEventServer()

    @After
    fun tearDown() {
        System.clearProperty("adp.endpoint")
        server.close()
        host.close()
    }

    /** The consent panel, shown as a dialog: the user declines personalized offers, accepts the rest and confirms. */
    private fun answerThePanel() {
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && composeRoot(ShadowDialog.getLatestDialog().window!!.decorView) != null }
        val owner = composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner
        fun nodes(node: SemanticsNode = owner.unmergedRootSemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        fun clickable(text: String) = nodes().first { n -> SemanticsActions.OnClick in n.config &&
            nodes(n).any { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == text } } }
        host.idleUntil { nodes().any { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == "OK" } } }
        val offers = nodes().first { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == "Personalize our offers" } }.parent!!
        nodes(offers).first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        host.idle()
        clickable("OK").config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /** The choices the consent service keeps for [user]. */
    private fun stored(user: String) = synchronized(server.choices) { server.choices[user]?.toString() }

    @Test
    fun eachNewUserIsAskedAndTheChoicesAreStoredUnderTheirOwnId() {
        // The tracking SDK switched on, pointed at the loopback services.
        System.setProperty("adp.endpoint", server.endpoint())
        SdkPreferences.preferences.edit().clear().commit()
        FeatureFlagStore(host.application).saveFeatureFlag(FeatureFlag.AdpAnalytics, FeatureFlagValue(true, isOverrideLD = true))
        val activity = host.launch()
        host.signIn()

        // The file manager's consent view hosts the panel; the user answers it.
        assertTrue((host.rootScreen() as FileManagerFragment).binding.consentDialog.childCount > 0)
        answerThePanel()
        val first = host.accounts().account!!.adskId!!
        host.idleUntil { stored(first) != null }

        // Stored under the user's own id (the access token's userid).
        assertEquals(setOf(first), synchronized(server.choices) { server.choices.keys.toSet() })
        val stored = stored(first)!!
        assertTrue(stored, stored.contains("{\"consentId\":\"ADSK_PUD_GO_TO_MARKET_DESKTOP\"") && stored.contains("\"optIn\":false"))
        assertTrue(stored, stored.contains("\"optIn\":true"))
        // The answers gate the tracking: with every choice answered and one given, events are sent.
        assertEquals(ConsentStatus.CONSENT_GIVEN, GlobalContext.get().get<UserConsentRepository>().getConsentStatus())
        assertTrue((host.application as AutocadApplication).component.preferencesProvider.get().sendUsageStatistics)

        // The user signs out; another new user signs in and is asked too.
        host.idleUntil { (activity.findViewById<RecyclerView>(R.id.sourcesList)?.adapter?.itemCount ?: 0) > 0 }
        activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.signOut, 0)
        host.idle()
        val logout = (host.rootScreen() as FileManagerFragment).childFragmentManager.findFragmentByTag("LogoutDialog") as DialogFragment
        (logout.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.idleUntil { host.rootScreen() is LoginFragment }
        val second = runBlocking { Automation(Environment.PRODUCTION).createAccount("grace", "s3cret", "Grace", "Hopper", TrialDomain.FREE) }
        host.click(R.id.login)
        host.submit(host.browserPage(), second.account.username, "s3cret")
        host.idleUntil { host.rootScreen() is FileManagerFragment && host.accounts().account?.adskId == second.account.adskId }
        answerThePanel()
        host.idleUntil { stored(second.account.adskId!!) != null }
        assertEquals(setOf(first, second.account.adskId), synchronized(server.choices) { server.choices.keys.toSet() })
    }
}
