package parts.data

import android.os.Looper
import app.auth3.AuthSession
import app.consent2.UserConsentRepository
import app.settings.flags.FeatureFlag
import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import com.evrinex.autocadws.ui.RootActivity
import configstate.CacheHolder
import consent.model.Preference2
import kotlinx.coroutines.runBlocking
import loopback.analytics.AnalyticsEventServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.HostRunner

/** The tracking SDK as the app starts it, against the loopback analytics service. */
@RunWith(HostRunner::class)
class AnalyticsStartTest {
    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** With the SDK's flags on, the launch names the app as the product, fetches the service's configuration and reports the session with the product. */
    @Test
    fun theLaunchStartsTheSdkAndReportsTheSessionOfTheApp() {
        val app = RuntimeEnvironment.getApplication()
        AnalyticsEventServer().use { server ->
            System.setProperty("adp.endpoint", server.endpoint())
            // The tracking SDK and the app's session tracking switched on, as the flags screen overrides them
            val flags = FeatureFlagStore(app)
            flags.saveFeatureFlag(FeatureFlag.AdpAnalytics, FeatureFlagValue(true, isOverrideLD = true))
            flags.saveFeatureFlag(FeatureFlag.l0, FeatureFlagValue(true, isOverrideLD = true))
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
                fun sessionStart() = synchronized(server.events) {
                    server.events.firstOrNull { it["scope"]?.asString == "S" && it["type"]?.asString == "S" }
                }
                idleUntil { sessionStart() != null }
                val event = sessionStart()
                assertTrue(server.events.toString(), event?.get("facets").toString().contains("product"))
                assertEquals("Drawing Editor", event!!["productName"].asString)
                assertEquals(app.packageName, event["productId"].asString)
            } finally {
                runCatching { root.pause().stop().destroy() }
                System.clearProperty("adp.endpoint")
                CacheHolder.configuration = null
                AuthSession.product = null
            }
        }
    }
}
