package parts.consent

import app.auth3.AuthSession
import app.consent.KtorUserConsentService
import app.di2.ServiceDefinitions
import com.sun.net.httpserver.HttpServer
import consent.model.Preference2
import io.ktor.client.HttpClient
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import start.HostRunner

/** The consent service's fetches and save, over the app's own HTTP client, against a loopback server. */
@OptIn(KoinInternalApi::class)
@RunWith(HostRunner::class)
class KtorUserConsentServiceTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var status = 200
    private var reply = ""
    private val seen = mutableListOf<String>()
    private lateinit var client: HttpClient
    private lateinit var service: KtorUserConsentService

    @Before
    fun start() {
        server.createContext("/") { ex ->
            seen += "${ex.requestMethod} ${ex.requestURI} ${ex.requestHeaders.getFirst("Authorization")} " +
                ex.requestBody.readBytes().decodeToString()
            val body = reply.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        AuthSession.baseUrl = "http://127.0.0.1:${server.address.port}"
        AuthSession.userId = "u1"
        AuthSession.token = "tok"
        // The app's own client, as its graph's definition builds it: status codes are left to the service.
        client = ServiceDefinitions(17).invoke(koinApplication { }.koin.scopeRegistry.rootScope, parametersOf()) as HttpClient
        service = KtorUserConsentService(client)
    }

    @After
    fun stop() {
        client.close()
        server.stop(0)
    }

    /** The copy for a language is read from its path; another code or a body without the copy gives null. */
    @Test
    fun fetchesTheConsentCopyOfALanguage() = runBlocking {
        reply = """{"consentCopy":{"copies":[{"consentId":"c1","consentName":"Analytics","consentText":"t","order":1}],
            "locale":"fr-FR","okButtonText":"OK","richText":"r","selectAllText":"all","subtitle":"s","title":"Consent"}}"""
        val copy = service.fetchConsentCopy("fr-FR")!!
        assertEquals("Consent", copy.title)
        assertEquals("c1", copy.copies.single().consentId)
        assertTrue(seen.single(), seen.single().startsWith("GET /pups/fr-FR "))
        reply = """{"other":1}"""
        assertNull(service.fetchConsentCopy("fr-FR"))
        status = 500
        assertNull(service.fetchConsentCopy("fr-FR"))
    }

    /** The signed-in user's choices come back with the token; a 404 is "not answered yet", another code null. */
    @Test
    fun fetchesTheUserPreferences() = runBlocking {
        reply = """{"preferences":[{"consentId":"c1","lastUpdated":5,"optIn":true}],"userId":"u1","userActionRequired":false}"""
        val held = service.fetchUserPreferences()!!
        assertTrue(held.userActionRequired)
        assertEquals(Preference2("c1", 5L, true, "u1"), held.preferences.single())
        assertEquals("GET /pups/en/u1?includeConsentCopy=false Bearer tok ", seen.single())
        status = 404
        reply = ""
        val unanswered = service.fetchUserPreferences()!!
        assertFalse(unanswered.userActionRequired)
        assertTrue(unanswered.preferences.isEmpty())
        status = 500
        assertNull(service.fetchUserPreferences())
    }

    /** The choices are posted as the user's preferences; only a 401 reports failure, even a lost connection doesn't. */
    @Test
    fun savesTheChoicesAndOnlyAnUnauthorisedUserFails() = runBlocking {
        assertTrue(service.saveUserPreferences(listOf(Preference2("c1", 5L, false, "u1"))))
        val sent = seen.single()
        assertTrue(sent, sent.startsWith("POST /pups Bearer tok {"))
        assertTrue(sent, sent.contains("\"consentId\":\"c1\"") && sent.contains("\"optIn\":false") && sent.contains("\"userId\":\"u1\""))
        status = 401
        assertFalse(service.saveUserPreferences(emptyList()))
        status = 500
        assertTrue(service.saveUserPreferences(emptyList()))
        server.stop(0)
        assertTrue(service.saveUserPreferences(emptyList()))
        assertNull(service.fetchConsentCopy("en"))
    }
}
