/*
 * Tests the settings client against the loopback server. Saved settings are read back by a new
 * client, a failed read is wrapped in GetSettingsException with the HTTP error as cause, and a
 * cancelled read surfaces as a cancellation. client() builds a new SettingsClient on each call, so
 * only the server's state links one call to the next.
 */
package parts.services

import com.evrinex.autocad.services.common.Environment
import com.evrinex.autocad.services.settings.AcadSettingsException
import com.evrinex.autocad.services.settings.SettingsClient
import com.evrinex.autocad.services.settings.model.ThemeType
import com.evrinex.autocad.services.settings.model.TraceSettings
import com.evrinex.autocad.services.settings.model.UserSettings
import com.evrinex.autocad.services.settings.model.VisibleStatusBarButtonType
import com.google.gson.Gson
import okhttp3.OkHttpClient
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.cancellation.CancellationException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.HttpException
import servers.ServicesServer
import start.HostRunner

/** Keeping the user's settings on the settings service and reading them back on another device. */
@RunWith(HostRunner::class)
class SettingsSyncTest {
    private lateinit var server: ServicesServer

    @Before
    fun setUp() {
        server = ServicesServer.start()
    }

    @After
    fun tearDown() = server.close()

    private fun client() = SettingsClient(Environment.PRODUCTION.acadEndpoint, OkHttpClient(), Gson())

    @Test
    fun savedSettingsComeBackOnAnotherClient() = runBlocking {
        val settings = UserSettings(true, ThemeType.DARK, 1, 37, 63, 90L, 2, 3,
            listOf(VisibleStatusBarButtonType.ORTHO_MODE, VisibleStatusBarButtonType.COORDINATES),
            true, 2, "2024-01-02", TraceSettings(50, 1, true, 30), null, true, false, true, false)

        // updateSettings returns the saved settings, equal to what was sent, and a separate client
        // reads the same back.
        assertEquals(settings, client().updateSettings(settings))
        assertEquals(settings, client().getSettings())

        val light = settings.copy(appTheme = ThemeType.LIGHT, osmode = 0)
        client().updateSettings(light)
        // After a second update, the read returns the latest settings: the light theme with osmode
        // 0.
        assertEquals(light, client().getSettings())
    }

    @Test
    fun aFailedReadComesBackAsGetSettingsExceptionWithTheHttpError() = runBlocking {
        try {
            client().getSettings()
            fail("no exception")
        } catch (e: AcadSettingsException.GetSettingsException) {
            assertEquals(404, (e.cause as HttpException).code())
        }
    }

    @Test
    fun aCancelledReadStaysACancellation() = runBlocking {
        // cancel() here cancels the async's own job, so the suspending read throws
        // CancellationException and await rethrows it. This shows the client lets the cancellation
        // pass rather than wrapping it as a settings exception.
        val read = async { cancel(); client().getSettings() }
        try {
            read.await()
            fail("not cancelled")
        } catch (e: CancellationException) {
        }
    }
}
