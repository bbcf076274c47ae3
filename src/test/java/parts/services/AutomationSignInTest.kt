/*
 * Exercises account automation and the identity client against a local ServicesServer. The server
 * is started before each test and closed after it, so accounts made in one test are not seen by
 * the next. Automation creates an account under a trial domain and can log in to it, and each call
 * returns the account and an access token. IdentityClient reads an account by its numeric id
 * passed as a string. Failures are checked through the exception type and the HTTP status carried
 * by its cause.
 */
package parts.services

import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException
import com.evrinex.autocad.services.auth.AcadAuthException
import com.evrinex.autocad.services.automation.Automation
import com.evrinex.autocad.services.automation.data.TrialDomain
import com.evrinex.autocad.services.common.Environment
import com.evrinex.autocad.services.identity.AcadIdentityException
import com.evrinex.autocad.services.identity.IdentityClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import servers.ServicesServer
import start.HostRunner

/**
 * Automation sign-in: a trial account is created, then signed in by name and password; the
 * identity client then reads the account back by its id.
 */
@RunWith(HostRunner::class)
class AutomationSignInTest {
    private lateinit var server: ServicesServer

    @Before
    fun setUp() {
        server = ServicesServer.start()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun createdTrialAccountSignsInWithItsPassword() = runBlocking {
        val automation = Automation(Environment.PRODUCTION)
        val created = automation.createAccount("tester", "s3cret", "Ada", "Lovelace", TrialDomain.AUTOMATIC_TRIAL_30_DAYS)
        // the trial domain is appended to the name as it stands
        assertEquals("tester@trial-thirty-days.example", created.account.username)
        assertEquals("Ada", created.account.firstName)
        // The server maps the issued token back to its user, which shows the token belongs to the
        // new account.
        assertEquals("tester@trial-thirty-days.example", server.userOfAccessToken(created.accessToken))

        val signedIn = automation.logIn("tester@trial-thirty-days.example", "s3cret")
        assertEquals(created.account.id, signedIn.account.id)
        // A second sign-in returns the same account id but a different token.
        assertNotEquals(created.accessToken, signedIn.accessToken)
    }

    @Test
    fun wrongPasswordOrTakenNameFailsAsAuthErrorKeepingTheHttpCode() = runBlocking {
        val automation = Automation(Environment.PRODUCTION)
        automation.createAccount("tester", "s3cret", "Ada", "Lovelace", TrialDomain.FREE)
        // Each pair is an expected status and a suspending call that must fail with it: 401 for a
        // wrong password, and 409 for creating the same name again in the same domain. The lambdas
        // are typed as suspend so they can call the suspending client inside runBlocking.
        for ((expected, attempt) in listOf<Pair<Int, suspend () -> Unit>>(
            401 to { automation.logIn("tester@free.example", "wrong") },
            409 to { automation.createAccount("tester", "other", "B", "C", TrialDomain.FREE) },
        )) {
            try {
                attempt()
                // fail throws an AssertionError, which the catch below does not take, so a call
                // that succeeds ends the test.
                fail("expected AcadAuthException")
            } catch (e: AcadAuthException) {
                assertEquals(expected, (e.cause as AcadServicesException.HttpException).statusCode)
            }
        }
    }

    @Test
    fun identityReadsTheAccountBackByIdAndUnknownIdsFail() = runBlocking {
        val created = Automation(Environment.PRODUCTION)
            .createAccount("reader", "pw", "Grace", "Hopper", TrialDomain.FREE)
        val identity = IdentityClient(Environment.PRODUCTION.acadEndpoint, okhttp3.OkHttpClient())

        val account = identity.getAccount(created.account.id.toString())
        assertEquals(created.account, account)

        try {
            // An id that was never created must fail with a 404 in the cause.
            identity.getAccount("999999")
            fail("expected GetAccountException")
        } catch (e: AcadIdentityException.GetAccountException) {
            assertEquals(404, (e.cause as AcadServicesException.HttpException).statusCode)
        }
    }
}
