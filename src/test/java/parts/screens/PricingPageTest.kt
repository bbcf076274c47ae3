package parts.screens

import android.view.View
import androidx.preference.Preference
import app.pricing.PricingPageFragment
import app.pricing2.PricingPlanType
import parts.signin.SignInHost
import com.evrinex.autocadws.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.HostRunner

/** The pricing page, opened as the settings' subscription row offers it to an account without a subscription. */
@RunWith(HostRunner::class)
@Config(instrumentedPackages = ["imp.android"])
class PricingPageTest {
    @Test
    fun subscriptionRowOpensThePricingPage() {
        val (_, fileManager) = openFileManager()
        val settings = openSettings(fileManager)
        val subscription = settings.findPreference<Preference>(settings.getString(R.string.key_settings_account_subscription))!!
        // The row names the plan and offers to buy.
        assertTrue(subscription.summary.toString(), subscription.summary.toString().endsWith(settings.getString(R.string.settings_account_subscription_action_buy_now)))

        subscription.performClick()
        idle()
        val page = fileManager.childFragmentManager.findFragmentByTag("PricingPageFragment") as PricingPageFragment
        assertTrue(page.isResumed)
    }

    @Test
    fun theFeaturesTitleOpensTheFeaturesTable() {
        val (activity, fileManager) = openFileManager()
        val settings = openSettings(fileManager)
        settings.findPreference<Preference>(settings.getString(R.string.key_settings_account_subscription))!!.performClick()
        idle()

        activity.findViewById<View>(R.id.titleContainer).performClick()
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.features).visibility)
    }

    @Test
    fun theStoreGivesThePaidPlansTheirPrices() {
        val host = SignInHost()
        try {
            val (_, fileManager) = openFileManager()
            val settings = openSettings(fileManager)
            settings.findPreference<Preference>(settings.getString(R.string.key_settings_account_subscription))!!.performClick()
            val page = { fileManager.childFragmentManager.findFragmentByTag("PricingPageFragment") as PricingPageFragment? }
            host.idleUntil { page()?.view?.findViewById<View>(R.id.darwinYearlyPlan)?.visibility == View.VISIBLE }
            val plans = page()!!.pricingViewModel.planOptions.value!!
            assertEquals(listOf(9_990_000L, 89_990_000L), listOf(PricingPlanType.DARWIN_MONTHLY, PricingPlanType.DARWIN_YEARLY).map { plans[it]!!.price.priceMicros })
        } finally {
            host.close()
        }
    }

    @Test
    fun backClosesThePricingPage() {
        val (activity, fileManager) = openFileManager()
        val settings = openSettings(fileManager)
        settings.findPreference<Preference>(settings.getString(R.string.key_settings_account_subscription))!!.performClick()
        idle()

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertNull(fileManager.childFragmentManager.findFragmentByTag("PricingPageFragment"))
    }
}
