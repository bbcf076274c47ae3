/*
 * Serves a fixed configuration from a JDK HttpServer on a free loopback port and points
 * AuthSession's base URL and token at it. It then fetches through ConfigurationService on the
 * client the app's service definition builds. The handler reads the captured status on every
 * request, so changing it between fetches changes the next reply: 200, then 401, then no server at
 * all.
 */
package parts.configuration

import app.auth3.AuthSession
import app.configuration.service.ConfigurationService
import app.di2.ServiceDefinitions
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import start.HostRunner

/** The analytics SDK's configuration fetch, over the app's own client, against a loopback server. */
@OptIn(KoinInternalApi::class)
@RunWith(HostRunner::class)
class ConfigurationServiceTest {
    /** The signed-in user's configuration is read on a 200, a key it doesn't know ignored; a 401 or a lost connection gives null. */
    @Test
    fun fetchesTheConfigurationOfTheSignedInUser() = runBlocking {
        var status = 200
        var auth = ""
        // Port 0 lets the system pick a free port, read back below to build the base URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/general-config/mobile-sdk/v2") { ex ->
            auth = ex.requestHeaders.getFirst("Authorization")
            // The same body is sent whatever the status; newSetting is the key the configuration
            // has no field for.
            val body = """{"oxygenEnv":"stg","configSvcURL":"c","aseURL":"a","userPrefUpdateIntervalHour":6,
                "sessionTimeout":30,"batchSize":20,"isBatchUploadEnabled":true,"batchUploadTimeout":9,"maxDiskSpaceMB":5,
                "eventCount":100,"enablePerfAnalytics":false,"enableStabilityAnalytics":true,"enableUsageAnalytics":true,
                "enableAssistantAnalytics":false,"enableCpuMemoryAnalytics":false,"newSetting":1}""".toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(status, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        AuthSession.baseUrl = "http://127.0.0.1:${server.address.port}"
        AuthSession.token = "tok"
        val client = ServiceDefinitions(17).invoke(koinApplication { }.koin.scopeRegistry.rootScope, parametersOf()) as HttpClient
        val service = ConfigurationService(client)
        try {
            val config = service.fetchConfiguration()!!
            // The token set on AuthSession is sent as a bearer header.
            assertEquals("Bearer tok", auth)
            assertEquals(20, config.batchSize)
            // eventCount is read as a Long, batchSize as an Int.
            assertEquals(100L, config.eventCount)
            status = 401
            assertNull(service.fetchConfiguration())
            // With the server stopped the connection is refused, and the fetch gives null rather
            // than throwing.
            server.stop(0)
            assertNull(service.fetchConfiguration())
        } finally {
            client.close()
            // In finally so the port is released even when an assertion fails; on the normal path
            // this stops a server already stopped above.
            server.stop(0)
        }
    }
}
