package parts.screens

import android.widget.TextView
import app.dialogs.LicenseErrorDialog
import com.evrinex.autocadws.R
import app.main.FileManagerFragment
import app.settings.flags.FeatureFlag
import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import parts.signin.SignInHost
import start.HostRunner
import start.LoopbackHost

/**
 * The licence timer: while the subscription timer is on, each return to the foreground asks the
 * services for the subscription again; a trial that has run out meanwhile ends the file manager's
 * session with the licence error.
 */
@RunWith(HostRunner::class)
class LicenceErrorTest {
    private val host = SignInHost()

    @After
    fun tearDown() = host.close()

    /** The user leaves the app and comes back: the activity stops, then restarts (which starts it) and resumes. */
    private fun backAndForth() {
        host.root.pause().stop()
        host.root.restart().resume()
    }

    @Test
    fun aTrialThatRunsOutWhileTheAppRunsShowsTheLicenceError() {
        // The subscription timer's flag, as the user turns it on in the feature flags screen.
        FeatureFlagStore(host.application).saveFeatureFlag(FeatureFlag.SUBSCRIPTION_TIMER, FeatureFlagValue(true, true))
        val account = host.signInOnTrial("lee", "Lee", "Licence")
        host.idleUntil { host.rootScreen() is FileManagerFragment }
        // The next start: the file manager runs the timer for the trial the account holds.
        host.root.pause().stop().destroy()
        host.launch()
        host.idleUntil { host.rootScreen() is FileManagerFragment }
        val fileManager = host.rootScreen() as FileManagerFragment
        // Back in the foreground, the trial still runs: the services confirm it and the timer's
        // listeners are started.
        backAndForth()
        host.idleUntil { fileManager.viewModel.tokenizationState.value == true }
        assertEquals(true, fileManager.viewModel.tokenizationState.value)
        assertEquals(null, fileManager.viewModel.uiState.licenseError.value)

        // The trial runs out while the user is away; back in the foreground, the services answer Free.
        host.root.pause().stop()
        LoopbackHost.services.endTrial(account.account.username)
        host.root.restart().resume()
        host.idleUntil { fileManager.childFragmentManager.findFragmentByTag(LicenseErrorDialog.tag) != null }
        val dialog = fileManager.childFragmentManager.findFragmentByTag(LicenseErrorDialog.tag) as LicenseErrorDialog
        assertEquals("An active subscription is needed to continue.", dialog.requireView().findViewById<TextView>(R.id.tv_message_primary).text.toString())
        assertEquals(true, fileManager.viewModel.uiState.licenseError.value)
        assertEquals(false, host.accounts().isAuthorized)
    }
}
