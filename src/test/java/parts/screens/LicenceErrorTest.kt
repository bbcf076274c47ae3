package parts.screens

import app.dialogs.LicenseErrorDialog
import app.main.FileManagerFragment
import app.settings.flags.FeatureFlag
import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import parts.signin.SignInHost
import start.HostRunner
import start.LoopbackHost

/**
 * The licence timer: while the subscription timer is on, each return to the foreground asks the
 * services for the subscription again; a trial that has run out meanwhile ends the file manager's
 * session with the licence error.
 */
@RunWith(HostRunner::class)
@Config(instrumentedPackages = ["imp.android"])
class LicenceErrorTest {
    private val host = SignInHost()

    @After
    fun tearDown() = host.close()

    /** The app goes to the background and comes back. */
    private fun backAndForth() {
        host.root.pause().stop()
        host.root.restart().start().resume()
    }

    @Test
    fun aTrialThatRunsOutWhileTheAppRunsShowsTheLicenceError() {
        // The subscription timer's flag, as the user turns it on in the feature flags screen.
        FeatureFlagStore(host.application).saveFeatureFlag(FeatureFlag.SUBSCRIPTION_TIMER, FeatureFlagValue(true, true))
        val account = host.signInOnTrial("lee", "Lee", "Licence")
        host.idleUntil { host.rootScreen() is FileManagerFragment }
        val fileManager = host.rootScreen() as FileManagerFragment
        // Back in the foreground, the trial still runs: the app keeps the subscription it had.
        backAndForth()
        host.idleUntil { host.accounts().cachedSubscription != null }
        assertEquals(null, fileManager.viewModel.uiState.licenseError.value)

        // The trial runs out; on the next return the services answer Free.
        LoopbackHost.services.endTrial(account.account.username)
        backAndForth()
        host.idleUntil { fileManager.childFragmentManager.findFragmentByTag(LicenseErrorDialog.tag) != null }
        assertEquals(true, fileManager.viewModel.uiState.licenseError.value)
        assertEquals(false, host.accounts().isAuthorized)
    }
}
