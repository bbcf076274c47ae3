/*
 * Checks AcadAuth against a loopback DataManagementServer whose URL it is given, using the
 * server's one known user name and password. signIn turns the callback-based authenticate into a
 * blocking call: a latch waits up to ten seconds for onLoginComplete and hands back the Result it
 * got. The tests follow the stored account through acquireTicket, refreshTicket and removal, and
 * follow a refused refresh through the AuthListener.
 */
package parts.cloudfs

import app.cloud.sdk.storage.dm.services.auth.AuthListener
import app.cloud.sdk.storage.dm.services.auth.LoginCallback
import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.AcadAuth
import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.AcadAuthException
import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.model.Account
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import servers.DataManagementServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.HostRunner

/** The data-management sign-in (AcadAuth) and its ticket refresh against the loopback service. */
@RunWith(HostRunner::class)
class AcadSignInTest {
    private lateinit var server: DataManagementServer
    private lateinit var auth: AcadAuth

    @Before
    fun startServer() {
        server = DataManagementServer()
        auth = AcadAuth(RuntimeEnvironment.getApplication(), server.url())
    }

    @After
    fun stopServer() {
        server.close()
    }

    private fun signIn(password: String): Result<Account> {
        val done = CountDownLatch(1)
        var outcome: Result<Account>? = null
        auth.authenticate(DataManagementServer.USER_NAME, password, object : LoginCallback {
            override fun onLoginComplete(result: Result<Account>) {
                outcome = result
                done.countDown()
            }
        })
        // If the callback never comes, await returns false and the test fails here rather than at
        // the !! below.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return outcome!!
    }

    @Test
    fun signInStoresTheAccountAndARefreshReplacesItsTicket() {
        assertTrue(signIn("wrong").isFailure)
        val account = signIn(DataManagementServer.PASSWORD).getOrThrow()
        // After sign-in, the stored account's ticket is the one the server issued.
        assertEquals(server.ticket(), auth.acquireTicket(account.id))
        val old = account.ticket

        // refreshTicket takes the ticket being replaced; afterwards the server has issued a new
        // ticket, different from the old one, and the stored account holds it.
        auth.refreshTicket(account.id, old)
        assertEquals(server.ticket(), auth.acquireTicket(account.id))
        assertTrue(old != server.ticket())
        auth.removeAccount(account.id)
        assertNull(auth.getAccount(account.id))
    }

    @Test
    fun aRefusedRefreshTellsTheListenerAndThrows() {
        val account = signIn(DataManagementServer.PASSWORD).getOrThrow()
        // The account is stored again with the token revoked, which the server refuses, so the
        // next refresh fails.
        auth.addAccount(account.copy(token = "revoked"))
        var refused = false
        auth.setAuthorizationListener(object : AuthListener {
            override fun onTicketEvent() {}
            override fun onAuthorizationEvent() {
                refused = true
            }
        })
        try {
            // The refusal must both call onAuthorizationEvent and throw AcadAuthException, because
            // the flag is checked only inside the catch.
            auth.refreshTicket(account.id, "")
            fail()
        } catch (e: AcadAuthException) {
            assertTrue(refused)
        }
        // The stored ticket stays the one from before.
        assertEquals(account.ticket, auth.acquireTicket(account.id))
    }
}
