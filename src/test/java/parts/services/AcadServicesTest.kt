/*
 * Checks that user settings written through one AcadServices instance are what the service later
 * returns. It runs against a local ServicesServer that is started before each test and closed
 * after it. The write's echoed result is compared first. Then a second AcadServices, built on a
 * new session with the same account id and the same AcadAuth, reads the settings back, so the read
 * does not go through the object that wrote them. runBlocking lets the suspending calls run from a
 * plain JUnit method.
 */
package parts.services

import app.auth.AuthConfigWrapper
import app.session3.AuthSession
import authstate.AuthStateManager
import com.evrinex.autocad.services.AcadServices
import com.evrinex.autocad.services.auth.AcadAuth
import com.evrinex.autocad.services.auth.model.AuthConfigurations
import com.evrinex.autocad.services.common.Environment
import com.evrinex.autocad.services.settings.model.ThemeType
import com.evrinex.autocad.services.settings.model.TraceSettings
import com.evrinex.autocad.services.settings.model.UserSettings
import com.evrinex.autocad.services.settings.model.VisibleStatusBarButtonType
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import servers.ServicesServer
import start.HostRunner

/** A signed-in session's services: every client goes out through the one signed HTTP client. */
@RunWith(HostRunner::class)
class AcadServicesTest {
    private lateinit var server: ServicesServer

    @Before
    fun setUp() {
        server = ServicesServer.start()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun settingsSavedThroughTheSessionsServicesComeBack() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val auth = AcadAuth(app, AuthConfigWrapper(AuthConfigurations(Environment.PRODUCTION, appId = "acad-test")),
            AuthorizationService(app), AuthStateManager(app))
        val services = AcadServices(AuthSession(Environment.PRODUCTION, "42", auth), null)
        val settings = UserSettings(true, ThemeType.DARK, 1, 37, 63, 90L, 2, 3,
            listOf(VisibleStatusBarButtonType.ORTHO_MODE), true, 2, "2024-01-02",
            TraceSettings(50, 1, true, 30), null, true, false, true, false)

        // UserSettings is compared with equals, so the round trip must keep every positional
        // field, including the nested TraceSettings and the button list.
        assertEquals(settings, services.settings.updateSettings(settings))
        assertEquals(settings, AcadServices(AuthSession(Environment.PRODUCTION, "42", auth), null).settings.getSettings())
    }
}
