package parts.data

import android.app.Application
import android.os.Looper
import app.auth3.AuthSession
import app.consent2.UserConsentRepository
import app.setup.SdkPreferences
import app.settings.flags.FeatureFlag
import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue
import com.evrinex.autocad.services.automation.Automation
import com.evrinex.autocad.services.automation.data.TrialDomain
import com.evrinex.autocad.services.common.Environment
import com.evrinex.autocadws.R
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import com.google.gson.JsonParser
import com.evrinex.autocadws.ui.RootActivity
import configstate.CacheHolder
import consent.model.Preference2
import kotlinx.coroutines.runBlocking
import loopback.analytics.AnalyticsEventServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parts.signin.SignInHost
import start.HostRunner

/** The tracking SDK as the app starts it, against the loopback analytics service. */
// Each test keeps its own sandbox (its own instrumented package): the SDK's holders (DiGraph,
// AdpComponentHolder) keep the graph of the app that first reaches them, as in one process.
@RunWith(HostRunner::class)
class AnalyticsStartTest {
    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Switches the SDK on as the user's settings do and points it at [server]. */
    private fun switchOn(app: Application, server: AnalyticsEventServer) {
        System.setProperty("adp.endpoint", server.endpoint())
        // A first launch: no configuration synced yet (the SDK's preferences outlive a test's app)
        SdkPreferences.preferences.edit().clear().commit()
        // The tracking SDK and the app's session tracking switched on, as the flags screen overrides them
        val flags = FeatureFlagStore(app)
        flags.saveFeatureFlag(FeatureFlag.AdpAnalytics, FeatureFlagValue(true, isOverrideLD = true))
        flags.saveFeatureFlag(FeatureFlag.l0, FeatureFlagValue(true, isOverrideLD = true))
    }

    private fun event(server: AnalyticsEventServer, scope: String, type: String) = synchronized(server.events) {
        server.events.firstOrNull { it["scope"]?.asString == scope && it["type"]?.asString == type }
    }

    @After
    fun tearDown() {
        System.clearProperty("adp.endpoint")
        CacheHolder.configuration = null
        AuthSession.product = null
    }

    /** With the SDK's flags on, the launch names the app as the product, fetches the service's configuration and reports the session with the product and the user's consent. */
    @Test
    @Config(instrumentedPackages = ["app.session5"])
    fun theLaunchStartsTheSdkAndReportsTheSessionOfTheApp() {
        val app = RuntimeEnvironment.getApplication()
        AnalyticsEventServer().use { server ->
            switchOn(app, server)
            // The user consented to usage analytics before
            runBlocking {
                GlobalContext.get().get<UserConsentRepository>().savePreferences(arrayListOf(
                    Preference2("ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP", null, true, "")))
            }
            val root = Robolectric.buildActivity(RootActivity::class.java,
                app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
            try {
                idleUntil { CacheHolder.configuration != null }
                assertEquals(server.url(), CacheHolder.configuration?.aseURL)
                root.start().resume().visible()
                idleUntil { event(server, "S", "S") != null }
                val event = event(server, "S", "S")
                assertTrue(server.events.toString(), event?.get("facets").toString().contains("product"))
                assertEquals("Drawing Editor", event!!["productName"].asString)
                assertEquals(app.packageName, event["productId"].asString)
                // with the user's consent choices, reported as the session starts
                idleUntil { synchronized(server.events) { server.events.any { it["componentType"]?.asString == "consent" } } }
                val consent = synchronized(server.events) { server.events.first { it["componentType"]?.asString == "consent" } }
                assertEquals("true", consent["componentAttributes"].asJsonObject["ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP"].asString)
            } finally {
                runCatching { root.pause().stop().destroy() }
            }
        }
    }

    /** Signed in with the SDK on, the user's entitlements are reported under the user's session. */
    @Test
    // Its own sandbox (app.adp instrumented): the SDK's component holder keeps the tracker of the app that first reaches it.
    @Config(instrumentedPackages = ["app.adp"])
    fun aSignInReportsTheEntitlementsOfTheUser() {
        val host = SignInHost()
        AnalyticsEventServer().use { server ->
            try {
                switchOn(host.application, server)
                // The user consented to usage analytics before: the consent service keeps the choices under the user's id.
                val account = runBlocking { Automation(Environment.PRODUCTION).createAccount("ada", "s3cret", "Ada", "Lovelace", TrialDomain.FREE) }.account
                synchronized(server.choices) { server.choices[account.adskId!!] = JsonParser.parseString(
                    "[{\"consentId\":\"ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP\",\"lastUpdated\":1,\"optIn\":true}]") }
                host.launch()
                host.click(R.id.login)
                host.submit(host.browserPage(), account.username, "s3cret")
                idleUntil { event(server, "D", "S") != null }
                val event = event(server, "D", "S")
                assertTrue(server.events.toString(), event!!["facets"].toString().contains("entitlement"))
                assertEquals("Free", event["entitlementProperties"].asJsonObject["Subscription Type"].asString)
                assertTrue(event["session_id"].asString.isNotEmpty())
            } finally {
                host.close()
            }
        }
    }
}
