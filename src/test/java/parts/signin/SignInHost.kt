package parts.signin

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import java.io.Closeable
import androidx.fragment.app.Fragment
import com.evrinex.autocadws.R
import com.evrinex.autocadws.ui.RootActivity
import com.evrinex.autocadws.ui.login.AuthCompletionActivity
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import app.main.FileManagerFragment
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocad.services.auth.model.AcadSignInResult
import com.evrinex.autocad.services.automation.Automation
import com.evrinex.autocad.services.automation.data.TrialDomain
import com.evrinex.autocad.services.common.Environment
import kotlinx.coroutines.runBlocking
import start.LoopbackHost

/**
 * The user and the host around the app as the manifest starts it: the launcher, clicks by id, and
 * the browser, which opens the services' sign-in page and hands its redirect back to the app.
 */
class SignInHost {
    val application = RuntimeEnvironment.getApplication()
    val server: Closeable = LoopbackHost.start(application)
    lateinit var root: ActivityController<RootActivity>
    private var browser: ActivityController<AuthorizationManagementActivity>? = null

    fun launch(intent: Intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!): RootActivity {
        root = Robolectric.buildActivity(RootActivity::class.java, intent).setup()
        idleUntil { rootScreen() != null }
        return root.get()
    }

    /** An account on the services, signed in from the sign-in screen: the file manager shows. */
    fun signIn() {
        click(R.id.login)
        submit(browserPage(), user, "s3cret")
        idleUntil { rootScreen() is FileManagerFragment }
    }

    /** The account that signs in (its password is s3cret). */
    val user: String by lazy {
        runBlocking { Automation(Environment.PRODUCTION).createAccount("ada", "s3cret", "Ada", "Lovelace", TrialDomain.FREE) }.account.username
    }

    /** An account whose trial the services started (as the user would on the web), signing in from the sign-in screen. */
    fun signInOnTrial(name: String, firstName: String, lastName: String): AcadSignInResult {
        val account = runBlocking { Automation(Environment.PRODUCTION).createAccount(name, "s3cret", firstName, lastName, TrialDomain.FREE) }
        val redeem = URL(System.getProperty("acad.endpoint") + "/entitlements/v1/trials/ACADLT_TRIAL").openConnection() as HttpURLConnection
        redeem.requestMethod = "POST"
        redeem.setRequestProperty("Authorization", "Bearer " + account.accessToken)
        assertEquals(200, redeem.responseCode)
        redeem.disconnect()
        launch()
        click(R.id.login)
        submit(browserPage(), account.account.username, "s3cret")
        return account
    }

    /** The app's account store. */
    fun accounts() = (application as AutocadApplication).component.cache()

    fun rootScreen(): Fragment? = root.get().supportFragmentManager.findFragmentById(R.id.rootContent)

    fun click(id: Int) {
        idle()
        root.get().findViewById<View>(id)!!.performClick()
        idle()
    }

    /** The app opened its sign-in page in the browser (through AppAuth's activity). */
    fun browserPage(): Uri {
        val start = shadowOf(root.get()).nextStartedActivity
        assertEquals(AuthorizationManagementActivity::class.java.name, start.component!!.className)
        browser = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, start).setup()
        return shadowOf(browser!!.get()).nextStartedActivity.data!!
    }

    /** The user fills in the page; the browser follows the redirect back into the app. */
    fun submit(page: Uri, userName: String, password: String, register: Boolean = false) {
        val form = page.buildUpon().appendQueryParameter("user_name", userName).appendQueryParameter("password", password)
        if (register) form.appendQueryParameter("first_name", "Ada").appendQueryParameter("last_name", "Lovelace")
        val connection = URL(form.build().toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        val redirect = Uri.parse(connection.getHeaderField("Location"))
        connection.disconnect()
        val receiver = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, redirect)).create()
        browser!!.newIntent(shadowOf(receiver.get()).nextStartedActivity).pause().resume()
        complete()
    }

    /** The user leaves the browser without signing in. */
    fun closeBrowser() {
        browser!!.pause().resume()
        complete()
    }

    /** AppAuth's pending intent opens the app's completion activity, which brings the root back. */
    private fun complete() {
        val done = shadowOf(browser!!.get()).nextStartedActivity
        val completion = Robolectric.buildActivity(AuthCompletionActivity::class.java, done).create()
        root.newIntent(shadowOf(completion.get()).nextStartedActivity)
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < until) {
            idle()
            Thread.sleep(10)
        }
        idle()
    }

    fun close() {
        server.close()
    }
}
