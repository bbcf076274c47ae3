/*
 * Tests AcadAuth's browser sign-in end to end against the loopback server. browse starts the
 * authorization request and plays the browser by requesting the sign-in page with the user name
 * and password. It then turns the redirect into the intent the app would receive.
 * signInWithBrowser hands that intent to auth and waits for the token exchange. awaitResult and
 * silentSignIn keep idling the main looper, because AppAuth delivers its callbacks there. setUp
 * creates one account per test and sets a client id system property, which tearDown clears.
 */
package parts.services

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.auth.AuthConfigWrapper
import app.auth.AuthError
import app.auth.AuthResult
import app.auth.AuthSuccess
import app.auth.ManualAuthState
import authstate.AuthStateManager
import com.evrinex.autocad.services.auth.AcadAuth
import com.evrinex.autocad.services.auth.AcadAuthException
import com.evrinex.autocad.services.auth.model.AcadSignInOptions
import com.evrinex.autocad.services.auth.model.AcadSignInResult
import com.evrinex.autocad.services.auth.model.AuthConfigurations
import com.evrinex.autocad.services.automation.Automation
import com.evrinex.autocad.services.automation.data.TrialDomain
import com.evrinex.autocad.services.common.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import servers.ServicesServer
import java.net.HttpURLConnection
import java.net.URL
import start.HostRunner

/**
 * The web sign-in: AcadAuth sends the browser to the service's sign-in page, takes the code it
 * hands back, exchanges it for tokens and the account, and later refreshes them silently.
 */
@RunWith(HostRunner::class)
class WebSignInTest {
    private lateinit var server: ServicesServer
    private lateinit var app: Application
    private lateinit var activity: Activity
    private lateinit var auth: AcadAuth
    private lateinit var userName: String

    @Before
    fun setUp() {
        server = ServicesServer.start()
        // Cleared again in tearDown so the value does not outlast the test.
        System.setProperty("acad.oxygen.clientId", "acad-mobile")
        app = RuntimeEnvironment.getApplication()
        // Only the new account's user name is kept, for the sign-in page and for the server's
        // token lookups.
        userName = runBlocking {
            Automation(Environment.PRODUCTION).createAccount("ada", "s3cret", "Ada", "Lovelace", TrialDomain.FREE)
        }.account.username
        start.LoopbackHost.installBrowser(app)
        // AppAuth's own connections take https only; the loopback service speaks plain http. The
        // browser is started from an activity, as the app's sign-in screen does.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val service = AuthorizationService(activity, AppAuthConfiguration.Builder()
            .setConnectionBuilder { uri -> URL(uri.toString()).openConnection() as HttpURLConnection }
            .build())
        // AuthStateManager keeps per-account state in the app; the revoked-token test reads it
        // back through a new instance.
        auth = AcadAuth(app, AuthConfigWrapper(AuthConfigurations(Environment.PRODUCTION, appId = "acad-test")),
            service, AuthStateManager(app))
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("acad.oxygen.clientId")
    }

    @Test
    fun signsInThroughTheBrowserThenRefreshesSilently() {
        val result = signInWithBrowser("s3cret") as AuthSuccess
        assertEquals(userName, result.result.account.username)
        assertEquals(userName, server.userOfAccessToken(result.result.accessToken))
        // The manual state goes from Progress, set when browse starts the sign-in, to Finished
        // once a result is in.
        assertEquals(ManualAuthState.Finished, auth.manualAuthState)

        // forceRefresh is true by default here, so a token refresh takes place and the service
        // issues a new refresh token.
        val refreshed = silentSignIn(result.result.account.id.toString())
        assertEquals(result.result.account.id, refreshed.account.id)
        assertNotEquals(result.result.refreshToken, refreshed.refreshToken)
        assertEquals(userName, server.userOfAccessToken(refreshed.accessToken))
    }

    @Test
    fun wrongPasswordAndReusedOrMissingAnswersEndAsErrors() {
        val denied = signInWithBrowser("wrong") as AuthError
        // A wrong password comes back from the page as an error redirect, which browse turns into
        // an AuthorizationException intent; AcadAuth reports it as a web flow error.
        assertTrue(denied.exception is AcadAuthException.AcadAuthWebFlowException)

        // An empty intent holds neither a response nor an error, which is reported as missing
        // sign-in data.
        auth.handleAuthorizationResponse(Intent())
        assertTrue((auth.authResult.value as AuthError).exception is AcadAuthException.AcadAuthNoSignInDataException)

        // a code works once: the second exchange is refused by the service
        val answer = browse("s3cret")
        // consumeAuthResult clears the published result, so awaitResult waits for the next one
        // instead of returning the old one.
        auth.consumeAuthResult()
        auth.handleAuthorizationResponse(answer)
        assertTrue(awaitResult() is AuthSuccess)
        auth.consumeAuthResult()
        // The same intent again carries the code already exchanged.
        auth.handleAuthorizationResponse(answer)
        assertTrue((awaitResult() as AuthError).exception is AcadAuthException.AcadAuthPerformTokenRequestException)
    }

    @Test
    fun revokedRefreshTokenAsksForANewSignInAndForgetsTheState() {
        val account = (signInWithBrowser("s3cret") as AuthSuccess).result.account
        // With the refresh tokens revoked, the forced refresh fails with a sign-in-required
        // exception.
        server.revokeRefreshTokens(userName)
        try {
            silentSignIn(account.id.toString())
            throw AssertionError("expected AcadAuthSignInRequiredException")
        } catch (e: AcadAuthException.AcadAuthSignInRequiredException) {
            // the stored state is gone: only a new browser sign-in helps
            assertEquals(null, AuthStateManager(app).getAuthState(account.id.toString()).refreshToken)
        }
    }

    @Test
    fun connectedAccountIsStoredAndSignsInSilentlyWithoutARefresh() {
        val connected = runBlocking { Automation(Environment.PRODUCTION).logIn(userName, "s3cret") }
        // A connected account from a direct login is stored, and a silent sign-in without a forced
        // refresh returns it unchanged.
        auth.storeConnectedAccount(connected)
        assertEquals(connected, silentSignIn(connected.account.id.toString(), forceRefresh = false))
    }

    private fun signInWithBrowser(password: String): AuthResult {
        auth.handleAuthorizationResponse(browse(password))
        return awaitResult()
    }

    /** Starts the sign-in, plays the browser on the sign-in page, and answers as the redirect does. */
    private fun browse(password: String): Intent {
        // One immutable pending intent serves as both the completion and the cancel target; the
        // outcome is read from authResult instead.
        val done = PendingIntent.getActivity(app, 0, Intent("done"), PendingIntent.FLAG_IMMUTABLE)
        auth.signIn(AcadSignInOptions(), app.packageManager, done, done)
        assertEquals(ManualAuthState.Progress, auth.manualAuthState)
        // The started activity carries the serialized request and the browser intent under these
        // extra names.
        val started = shadowOf(activity).nextStartedActivity
        val request = AuthorizationRequest.jsonDeserialize(started.getStringExtra("authRequest")!!)
        val page = started.getParcelableExtra<Intent>("authIntent")!!.data!!
        // The credentials are added as query parameters to the sign-in page's URL.
        val signIn = page.buildUpon().appendQueryParameter("user_name", userName).appendQueryParameter("password", password).build()
        val connection = URL(signIn.toString()).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 and its Location header, which holds the code or
        // the error, can be read.
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        val redirect = Uri.parse(connection.getHeaderField("Location"))
        connection.disconnect()
        // An error parameter means the sign-in was refused. Otherwise the response is built
        // against the original request, so AppAuth's state check matches.
        return if (redirect.getQueryParameter("error") != null) {
            net.openid.appauth.AuthorizationException.fromOAuthRedirect(redirect).toIntent()
        } else {
            AuthorizationResponse.Builder(request).fromUri(redirect).build().toIntent()
        }
    }

    /** AppAuth answers on the main looper: run it until the result is published. */
    private fun awaitResult(): AuthResult {
        // Gives up after 10 seconds; a result still null then fails on the !! below.
        val until = System.currentTimeMillis() + 10_000
        while (auth.authResult.value == null && System.currentTimeMillis() < until) {
            // idle runs the tasks posted to the main looper, and the short sleep lets the
            // background network work move on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return auth.authResult.value!!
    }

    private fun silentSignIn(accountId: String, forceRefresh: Boolean = true): AcadSignInResult = runBlocking {
        // The call runs on the IO dispatcher so this thread stays free to idle the main looper,
        // which the callbacks need. await rethrows any failure of the call.
        val pending = async(Dispatchers.IO) { auth.silentSignIn(accountId, forceRefresh) }
        while (!pending.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        pending.await()
    }
}
