package parts.screens

import androidx.preference.Preference
import app.pricing.PricingPageFragment
import app.settings2.SettingsMainFragment
import com.evrinex.autocadws.R
import com.evrinex.autocadws.ui.filemanager.settings.SettingsFragment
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
        fileManager.binding.navigationView.menu.performIdentifierAction(R.id.settings, 0)
        idle()
        val main = fileManager.childFragmentManager.findFragmentByTag("SettingsRootFragment") as SettingsMainFragment
        val settings = main.childFragmentManager.findFragmentById(R.id.settingsFragment) as SettingsFragment
        val subscription = settings.findPreference<Preference>(settings.getString(R.string.key_settings_account_subscription))!!
        // The row names the plan and offers to buy.
        assertTrue(subscription.summary.toString(), subscription.summary.toString().endsWith(settings.getString(R.string.settings_account_subscription_action_buy_now)))

        subscription.performClick()
        idle()
        val page = fileManager.childFragmentManager.findFragmentByTag("PricingPageFragment") as PricingPageFragment
        assertTrue(page.isResumed)
    }
}
