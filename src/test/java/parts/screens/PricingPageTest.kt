/*
 * Opens the pricing page from the settings' subscription row and checks its plan prices, the
 * features table, a cancelled purchase and closing it with back. Each test goes through
 * openFileManager and openSettings and clicks the subscription row, found by its key. It then
 * waits or idles before it reads the page's views. Two tests create a SignInHost and close it in
 * finally. The other two use neither its waits nor its cleanup and run the main looper directly.
 */
package parts.screens

import android.view.View
import android.widget.TextView
import androidx.preference.Preference
import app.pricing.PricingPageFragment
import hosts.PlayBillingHost
import parts.signin.SignInHost
import com.evrinex.autocadws.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.HostRunner

/** The pricing page, opened as the settings' subscription row offers it to an account without a subscription. */
@RunWith(HostRunner::class)
class PricingPageTest {
    @Test
    fun subscriptionRowOpensThePricingPageWithItsPricesAndNoOfflineMessage() {
        val host = SignInHost()
        try {
            val (activity, fileManager) = openFileManager()
            val settings = openSettings(fileManager)
            // The row is found by its key string resource; !! fails the test if it is missing.
            val subscription = settings.findPreference<Preference>(settings.getString(R.string.key_settings_account_subscription))!!
            // The row names the plan and offers to buy.
            assertTrue(subscription.summary.toString(), subscription.summary.toString().endsWith(settings.getString(R.string.settings_account_subscription_action_buy_now)))

            subscription.performClick()
            val monthly = { activity.findViewById<View>(R.id.darwinMonthlyPlan) }
            // The lambda looks the card up again on each check, since the view may not exist yet
            // when waiting starts.
            host.idleUntil { monthly()?.visibility == View.VISIBLE }
            assertEquals("9", monthly().findViewById<TextView>(R.id.integerPart).text.toString())
            // Billing is connected: no message says the user is offline.
            assertNull(activity.findViewById<TextView>(R.id.snackbar_text)?.text)
        } finally {
            host.close()
        }
    }

    @Test
    fun theFeaturesTitleOpensTheFeaturesTable() {
        val (activity, fileManager) = openFileManager()
        val settings = openSettings(fileManager)
        settings.findPreference<Preference>(settings.getString(R.string.key_settings_account_subscription))!!.performClick()
        idle()

        // Clicking the title container is expected to reveal the features view checked next.
        activity.findViewById<View>(R.id.titleContainer).performClick()
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.features).visibility)
    }

    @Test
    fun aPaidPlanStartsItsPurchaseAndTheUserCancels() {
        val host = SignInHost()
        try {
            val (activity, fileManager) = openFileManager()
            val settings = openSettings(fileManager)
            settings.findPreference<Preference>(settings.getString(R.string.key_settings_account_subscription))!!.performClick()
            val monthly = { activity.findViewById<View>(R.id.darwinMonthlyPlan) }
            val yearly = { activity.findViewById<View>(R.id.darwinYearlyPlan) }
            host.idleUntil { monthly()?.visibility == View.VISIBLE && yearly()?.visibility == View.VISIBLE }
            // Each paid plan's card shows the store's price.
            assertEquals(listOf("9", "89"), listOf(monthly(), yearly()).map { it.findViewById<TextView>(R.id.integerPart).text.toString() })

            monthly().findViewById<View>(R.id.upgradeButtonContained).performClick()
            idle()
            // PlayBillingHost.shown records what the purchase flow was started with: the product
            // id, then the same id joined by a colon to P1M.
            assertEquals(listOf("autocad_web_1month", "autocad_web_1month:P1M"), PlayBillingHost.shown?.toList())

            // Answers the open purchase flow as cancelled by the user.
            PlayBillingHost.cancel()
            idle()
            // Nothing is bought: no purchase is kept and the page stays open.
            val page = fileManager.childFragmentManager.findFragmentByTag("PricingPageFragment") as PricingPageFragment
            // An empty purchaseToken shows that no purchase was stored after the cancellation.
            assertEquals("", page.pricingViewModel.accountManager.purchaseToken)
            // isResumed still true means the page stayed open in the file manager.
            assertTrue(page.isResumed)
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

        // Back goes through the activity's dispatcher, as the system back button would send it.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // After one idle, the page's fragment must be gone from the file manager's child
        // fragments.
        assertNull(fileManager.childFragmentManager.findFragmentByTag("PricingPageFragment"))
    }
}
