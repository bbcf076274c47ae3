/*
 * Sends a log through LogServiceApi to a local ServicesServer restarted for each test, then checks
 * what the server staged. With a bearer Authorization header, one file must be staged under logs/
 * holding exactly the sent bytes. With no headers, the call fails with 401 and nothing is staged.
 */
package parts.services

import com.evrinex.autocad.services.common.Environment
import com.evrinex.automercury.autocad.LogServiceApi
import io.ktor.client.features.ClientRequestException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import servers.ServicesServer
import start.HostRunner

/** Sending the app's log: ask for an upload form, then post the log with the form's fields. */
@RunWith(HostRunner::class)
class LogUploadTest {
    private lateinit var server: ServicesServer

    @Before
    fun setUp() {
        server = ServicesServer.start()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun logIsUploadedWithTheFormTheServiceSigned() = runBlocking {
        // The payload is 18 text bytes followed by 3000 bytes cycling from 0 to 250, so any
        // re-encoding or truncation of binary content breaks the byte-for-byte comparison.
        val log = "line one\nline two\n".toByteArray() + ByteArray(3000) { (it % 251).toByte() }

        LogServiceApi(Environment.PRODUCTION.acadEndpoint).dispatchLog(mapOf("Authorization" to "Bearer token"), log)

        val staged = server.stagedFiles()
        assertEquals(1, staged.size)
        assertTrue(staged.keys.single().startsWith("logs/"))
        assertArrayEquals(log, staged.values.single())
    }

    @Test
    fun withoutSignInTheServiceRefusesAndNothingIsUploaded() = runBlocking {
        try {
            LogServiceApi(Environment.PRODUCTION.acadEndpoint).dispatchLog(emptyMap(), ByteArray(10))
            // The AssertionError is not caught by the ClientRequestException handler, so a call
            // that succeeds fails the test.
            throw AssertionError("no exception")
        } catch (e: ClientRequestException) {
            assertEquals(401, e.response.status.value)
        }
        assertTrue(server.stagedFiles().isEmpty())
    }
}
