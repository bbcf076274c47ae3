/*
 * Exercises the launcher-started root activity through SignInHost, whose constructor starts a
 * loopback host that tearDown closes. The tests sign in through the services' page in the browser,
 * then check which fragment sits in the root content. They cover a wrong password, account
 * creation, a cancelled sign-in, a silent sign-in on a second launch and sign-out. They also cover
 * links kept until sign-in, the open-by-default prompt when the app's redirect receiver is off,
 * and one token renewal shared by two concurrent requests. Waits poll the main looper with a
 * twenty-second limit.
 */
package parts.signin

import android.content.ComponentName
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.cloud2.AccountRepository
import app.main.FileManagerFragment
import app.result.Result.Success
import app.signin.LoginFragment
import authstate.AuthStateManager
import com.evrinex.autocadws.R
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.TokenRequest
import net.openid.appauth.RedirectUriReceiverActivity
import org.robolectric.Shadows.shadowOf
import start.HostRunner

/** Sign-in and sign-out from the launcher: the services' sign-in page in the browser, then the file manager. */
@RunWith(HostRunner::class)
class SignInTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own host and server.
     */
    private val host = SignInHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun aWrongPasswordIsShownThenTheRightOneOpensTheFileManager() {
        // launch waits until the root content holds a fragment; with nobody signed in, that
        // fragment is the LoginFragment.
        val activity = host.launch()
        assertTrue(host.rootScreen() is LoginFragment)

        host.click(R.id.login)
        // submit asserts a 302 even for the wrong password, so the page still redirects into the
        // app, and the app then shows the dialog tagged SignInErrorDialog.
        host.submit(host.browserPage(), host.user, "wrong")
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("SignInErrorDialog"))

        // The second attempt goes through the same page with the right password and waits for the
        // file manager.
        host.signIn()
        assertTrue(host.rootScreen() is FileManagerFragment)
        assertEquals(host.user, host.accounts().account!!.email)
        // the file manager shows its sources
        val sources = { activity.findViewById<RecyclerView>(R.id.sourcesList)?.adapter?.itemCount ?: 0 }
        host.idleUntil { sources() > 0 }
        assertTrue(sources() > 0)
    }

    @Test
    fun helpCenterOpensTheHelpPage() {
        val activity = host.launch()
        host.click(R.id.help)
        // The help button starts an activity whose data is exactly the help link string.
        assertEquals(activity.getString(R.string.help_center_link), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun createAccountSignsTheNewAccountIn() {
        host.launch()
        host.click(R.id.createAccount)
        val page = host.browserPage()
        // Create account opens the same page, marked with register_view=true.
        assertEquals("true", page.getQueryParameter("register_view"))
        // register adds first and last names; grace is not created through automation beforehand,
        // unlike user.
        host.submit(page, "grace", "s3cret", register = true)
        host.idleUntil { host.rootScreen() is FileManagerFragment }
        assertTrue(host.rootScreen() is FileManagerFragment)
    }

    @Test
    fun aCancelledSignInLeavesTheSignInScreenReady() {
        val activity = host.launch()
        host.click(R.id.login)
        host.browserPage()
        // Resuming the browser activity without a redirect is how AppAuth sees a user leaving the
        // page.
        host.closeBrowser()
        assertTrue(host.rootScreen() is LoginFragment)
        // A cancelled sign-in shows no error dialog.
        assertNull(activity.supportFragmentManager.findFragmentByTag("SignInErrorDialog"))
        // a new attempt opens the sign-in page again
        host.signIn()
        assertTrue(host.rootScreen() is FileManagerFragment)
    }

    @Test
    fun aSecondLaunchSignsInSilently() {
        host.launch()
        host.signIn()
        // Destroying the first activity means the next launch builds a new RootActivity, which
        // reaches the file manager without a click on login.
        host.root.pause().stop().destroy()
        host.launch()
        host.idleUntil { host.rootScreen() is FileManagerFragment }
        assertTrue(host.rootScreen() is FileManagerFragment)
    }

    @Test
    fun signOutFromTheFileManagerGoesBackToSignIn() {
        val activity = host.launch()
        host.signIn()
        // the user signs out from the file manager once it shows its sources
        host.idleUntil { (activity.findViewById<RecyclerView>(R.id.sourcesList)?.adapter?.itemCount ?: 0) > 0 }
        // performIdentifierAction runs the sign-out item's action without opening the drawer.
        activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.signOut, 0)
        host.idle()
        val fileManager = host.rootScreen() as FileManagerFragment
        // The confirmation lives in the file manager's child fragment manager under the tag
        // LogoutDialog.
        val dialog = (fileManager.childFragmentManager.findFragmentByTag("LogoutDialog") as DialogFragment).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.idleUntil { host.rootScreen() is LoginFragment }
        assertTrue(host.rootScreen() is LoginFragment)
        // Sign-out clears the cached user id, and the view model's signedOut becomes true.
        assertNull(host.accounts().cachedUserId)
        assertEquals(true, activity.viewModel.signedOut.value)
    }

    @Test
    fun signOutDropsTheAccountsSavedTokens() {
        val activity = host.launch()
        host.signIn()
        val accountId = host.accounts().account!!.id.toString()
        // Saved auth state is looked up by the account id as a string.
        assertTrue(AuthStateManager(host.application).getAuthState(accountId).isAuthorized)
        host.idleUntil { (activity.findViewById<RecyclerView>(R.id.sourcesList)?.adapter?.itemCount ?: 0) > 0 }
        activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.signOut, 0)
        host.idle()
        val fileManager = host.rootScreen() as FileManagerFragment
        val dialog = (fileManager.childFragmentManager.findFragmentByTag("LogoutDialog") as DialogFragment).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.idleUntil { host.rootScreen() is LoginFragment }
        // After sign-out, the same id's saved state no longer counts as authorized.
        assertFalse(AuthStateManager(host.application).getAuthState(accountId).isAuthorized)
    }

    @Test
    fun signInLinksThatOpenElsewhereAskForTheOpenByDefaultSetting() {
        // Another app handles the sign-in's redirect links: the app's own receiver is off.
        host.application.packageManager.setComponentEnabledSetting(ComponentName(host.application, RedirectUriReceiverActivity::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0)
        val activity = host.launch()
        host.click(R.id.login)
        val login = host.rootScreen() as LoginFragment
        val dialog = login.childFragmentManager.findFragmentByTag("OpenByDefaultDialog") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.openSettings).performClick()
        host.idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent's data is package: followed by the package name, so its
        // scheme-specific part is the name alone.
        assertEquals(activity.packageName, settings.data!!.schemeSpecificPart)
        // The dialog removes itself once settings open.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aLinkOpenedBeforeSignInIsHandedOnAfterIt() {
        // The random id keeps the link distinct from any other test's.
        val link = Uri.parse("https://web.app.example/acad/me/sid/shares/drawings/${java.util.UUID.randomUUID()}/editor")
        val view = Intent(Intent.ACTION_VIEW, link)
        // the link reaches the app through the manifest's filter
        assertEquals(host.application.packageManager.resolveActivity(view, 0)!!.activityInfo.name, "com.evrinex.autocadws.ui.RootActivity")
        // setClassName makes the intent explicit so Robolectric builds RootActivity with the link
        // as its intent.
        val activity = host.launch(view.setClassName(host.application, "com.evrinex.autocadws.ui.RootActivity"))
        // kept until sign-in completes, then handed on to the file manager
        assertEquals(link, activity.viewModel.pendingIntent!!.data)
        host.signIn()
        // Once the link has been handed on after sign-in, the pending intent is cleared.
        assertNull(activity.viewModel.pendingIntent)
    }

    @Test
    fun aMobileRedirectLinkWithoutASourceOpensTheSignInScreen() {
        // The link carries only the bare qr query and names no source, and the signed-out app
        // stays on its sign-in screen.
        val link = Uri.parse("https://web.app.example/mobileredirect?qr")
        host.launch(Intent(Intent.ACTION_VIEW, link).setClassName(host.application, "com.evrinex.autocadws.ui.RootActivity"))
        assertTrue(host.rootScreen() is LoginFragment)
    }

    @Test
    fun twoSignedRequestsAtOnceRenewTheTokenOnceAndKeepTheUserSignedIn() {
        val activity = host.launch()
        host.signIn()
        host.idleUntil { (activity.findViewById<RecyclerView>(R.id.sourcesList)?.adapter?.itemCount ?: 0) > 0 }
        // each renewal the app asks of the sign-in service (a refresh token works once there)
        val renewals = AtomicInteger()
        // The subclass counts each token request the app makes, then lets AppAuth perform it as
        // usual.
        activity.acadAuth.authService = object : AuthorizationService(activity) {
            override fun performTokenRequest(request: TokenRequest, clientAuthentication: ClientAuthentication, callback: TokenResponseCallback) {
                renewals.incrementAndGet()
                super.performTokenRequest(request, clientAuthentication, callback)
            }
        }
        // the subscription and the trial on offer, asked of the services at once through the session's clients
        val repository = host.accounts().session!!.recentFileSource.get() as AccountRepository
        val (status, trial) = runBlocking {
            // Both fetches start together on IO threads, so both can find the token needing
            // renewal.
            val status = async(Dispatchers.IO) { repository.fetchSubscriptionStatus() }
            val trial = async(Dispatchers.IO) { repository.fetchTrialProductId() }
            // AppAuth answers the first renewal on the main thread: the other request comes to wait meanwhile
            for (wait in 1..2000) if (renewals.get() == 0) Thread.sleep(10)
            Thread.sleep(500)
            // Idling the main looper lets AppAuth's answer to the renewal run, and both fetches
            // can then finish.
            host.idleUntil { status.isCompleted && trial.isCompleted }
            status.await() to trial.await()
        }
        assertTrue(status.toString(), status is Success)
        assertEquals("ACADLT_TRIAL", trial)
        // One renewal served both requests.
        assertEquals(1, renewals.get())
        val userId = host.accounts().cachedUserId!!
        // The saved state for the cached user still gives a sign-in result, so the user stays
        // signed in after the renewal.
        assertNotNull(activity.acadAuth.getSignInResultFromAuthState(activity.acadAuth.authStateManager.getAuthState(userId)))
    }
}
