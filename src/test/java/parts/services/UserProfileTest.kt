/*
 * Provides client(token), an OkHttpClient whose calls carry a bearer Authorization header and
 * which the recent-files test also uses, and tests the user profile service with it. A signed-in
 * account gets avatar URLs on the loopback server built from its account id. An unknown token is
 * refused with 401, wrapped in GetUserInfoException.
 */
package parts.services

import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException
import com.evrinex.autocad.services.automation.Automation
import com.evrinex.autocad.services.automation.data.TrialDomain
import com.evrinex.autocad.services.common.Environment
import com.evrinex.autocad.services.userprofile.AcadUserProfileException
import com.evrinex.autocad.services.userprofile.UserProfileService
import okhttp3.OkHttpClient
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import servers.ServicesServer
import start.HostRunner

/** A client that signs its calls with the token, as the app's auth interceptor does. */
internal fun client(token: String) = object : OkHttpClient() {
    // Each new call is rebuilt with the header; header() replaces any Authorization value already
    // set rather than adding a second one.
    override fun newCall(request: Request): Call =
        super.newCall(request.newBuilder().header("Authorization", "Bearer $token").build())
}

/** The user profile: a signed-in user's pictures, the default avatar set when there is no other. */
@RunWith(HostRunner::class)
class UserProfileTest {
    private lateinit var server: ServicesServer

    @Before
    fun setUp() {
        server = ServicesServer.start()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun signedInUserGetsTheAvatarSetAndStrangersAreRefused() = runBlocking {
        // The automation helper creates the account and returns an access token the loopback
        // server accepts.
        val signedIn = Automation(Environment.PRODUCTION).createAccount("pic", "pw", "P", "Q", TrialDomain.FREE)
        val images = UserProfileService(Environment.PRODUCTION.userProfileUri, client(signedIn.accessToken)).getUserInfo()
        // Avatar URLs are built from the server URL, the avatars path, the account id and then the
        // pixel size, such as 20.png or 360.png.
        assertEquals("${server.url()}/avatars/${signedIn.account.id}/20.png", images.sizeX20)
        assertEquals("${server.url()}/avatars/${signedIn.account.id}/360.png", images.sizeX360)

        try {
            UserProfileService(Environment.PRODUCTION.userProfileUri, client("forged")).getUserInfo()
            fail("expected GetUserInfoException")
        } catch (e: AcadUserProfileException.GetUserInfoException) {
            // An unknown token is refused with 401, kept as the cause of GetUserInfoException.
            assertEquals(401, (e.cause as AcadServicesException.HttpException).statusCode)
        }
    }
}
