package parts.screens

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.consent2.UserConsentRepository
import consent.ConsentStatus
import app.main.FileManagerFragment
import app.settings.flags.FeatureFlag
import app.setup.SdkPreferences
import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import kotlinx.coroutines.runBlocking
import loopback.analytics.AnalyticsEventServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import parts.signin.SignInHost
import start.HostRunner

/** The consent panel: a new user, whose choices the consent service asks for, signs in and answers them. */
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

    @Test
    fun aNewUserIsAskedAndTheChoicesAreStored() {
        // The tracking SDK switched on, pointed at the loopback services.
        System.setProperty("adp.endpoint", server.endpoint())
        SdkPreferences.preferences.edit().clear().commit()
        FeatureFlagStore(host.application).saveFeatureFlag(FeatureFlag.AdpAnalytics, FeatureFlagValue(true, isOverrideLD = true))
        host.launch()
        host.signIn()

        // The file manager's consent view hosts the panel, which shows as a dialog.
        assertTrue((host.rootScreen() as FileManagerFragment).binding.consentDialog.childCount > 0)
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
        val owner = composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner
        fun nodes(node: SemanticsNode = owner.unmergedRootSemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        fun clickable(text: String) = nodes().first { n -> SemanticsActions.OnClick in n.config &&
            nodes(n).any { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == text } } }
        host.idleUntil { nodes().any { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == "OK" } } }

        // The user declines personalized offers and accepts the rest.
        val offers = nodes().first { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == "Personalize our offers" } }.parent!!
        nodes(offers).first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        host.idle()
        clickable("OK").config[SemanticsActions.OnClick].action!!.invoke()
        host.idleUntil { synchronized(server.choices) { server.choices.isNotEmpty() } }

        val stored = synchronized(server.choices) { server.choices.values.single().toString() }
        assertTrue(stored, stored.contains("{\"consentId\":\"ADSK_PUD_GO_TO_MARKET_DESKTOP\"") && stored.contains("\"optIn\":false"))
        assertTrue(stored, stored.contains("\"optIn\":true"))
        // The answers gate the tracking: with every choice answered and one given, events are sent.
        assertEquals(ConsentStatus.CONSENT_GIVEN, GlobalContext.get().get<UserConsentRepository>().getConsentStatus())
        assertTrue((host.application as AutocadApplication).component.preferencesProvider.get().sendUsageStatistics)
    }
}
