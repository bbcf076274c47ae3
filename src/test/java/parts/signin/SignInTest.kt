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
import app.main.FileManagerFragment
import app.signin.LoginFragment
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
import net.openid.appauth.RedirectUriReceiverActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostRunner

/** Sign-in and sign-out from the launcher: the services' sign-in page in the browser, then the file manager. */
@RunWith(HostRunner::class)
// imp.android: the engine's web-view bridge, whose native methods the sources screen's start reaches.
@Config(instrumentedPackages = ["imp.android"])
class SignInTest {
    private val host = SignInHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun aWrongPasswordIsShownThenTheRightOneOpensTheFileManager() {
        val activity = host.launch()
        assertTrue(host.rootScreen() is LoginFragment)

        host.click(R.id.login)
        host.submit(host.browserPage(), host.user, "wrong")
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("SignInErrorDialog"))

        host.signIn()
        assertTrue(host.rootScreen() is FileManagerFragment)
        assertEquals(host.user, host.accounts().account!!.email)
        // the file manager shows its sources
        val sources = { activity.findViewById<RecyclerView>(R.id.sourcesList)?.adapter?.itemCount ?: 0 }
        host.idleUntil { sources() > 0 }
        assertTrue(sources() > 0)
    }

    @Test
    fun createAccountSignsTheNewAccountIn() {
        host.launch()
        host.click(R.id.createAccount)
        val page = host.browserPage()
        assertEquals("true", page.getQueryParameter("register_view"))
        host.submit(page, "grace", "s3cret", register = true)
        host.idleUntil { host.rootScreen() is FileManagerFragment }
        assertTrue(host.rootScreen() is FileManagerFragment)
    }

    @Test
    fun aCancelledSignInLeavesTheSignInScreenReady() {
        val activity = host.launch()
        host.click(R.id.login)
        host.browserPage()
        host.closeBrowser()
        assertTrue(host.rootScreen() is LoginFragment)
        assertNull(activity.supportFragmentManager.findFragmentByTag("SignInErrorDialog"))
        // a new attempt opens the sign-in page again
        host.signIn()
        assertTrue(host.rootScreen() is FileManagerFragment)
    }

    @Test
    fun aSecondLaunchSignsInSilently() {
        host.launch()
        host.signIn()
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
        activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.signOut, 0)
        host.idle()
        val fileManager = host.rootScreen() as FileManagerFragment
        val dialog = (fileManager.childFragmentManager.findFragmentByTag("LogoutDialog") as DialogFragment).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.idleUntil { host.rootScreen() is LoginFragment }
        assertTrue(host.rootScreen() is LoginFragment)
        assertNull(host.accounts().cachedUserId)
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
        assertEquals(activity.packageName, settings.data!!.schemeSpecificPart)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aLinkOpenedBeforeSignInIsHandedOnAfterIt() {
        val link = Uri.parse("https://web.app.example/acad/me/sid/shares/drawings/${java.util.UUID.randomUUID()}/editor")
        val view = Intent(Intent.ACTION_VIEW, link)
        // the link reaches the app through the manifest's filter
        assertEquals(host.application.packageManager.resolveActivity(view, 0)!!.activityInfo.name, "com.evrinex.autocadws.ui.RootActivity")
        val activity = host.launch(view.setClassName(host.application, "com.evrinex.autocadws.ui.RootActivity"))
        // kept until sign-in completes, then handed on to the file manager
        assertEquals(link, activity.viewModel.pendingIntent!!.data)
        host.signIn()
        assertNull(activity.viewModel.pendingIntent)
    }
}
