/*
 * Tests the share-link client against the loopback server. A share created on the server lists its
 * files with signed download links. Failures come back as GetShareLinksException, whose cause
 * tells an HTTP error from a network error. failure runs a suspending call and returns the
 * expected exception, failing the test if none is thrown.
 */
package parts.services

import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException
import com.evrinex.autocad.services.common.Environment
import com.evrinex.autocad.services.shareLinks.AcadShareLinksException
import com.evrinex.autocad.services.shareLinks.ShareLinksClient
import com.google.gson.Gson
import okhttp3.OkHttpClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import servers.ServicesServer
import start.HostRunner

/** Opening a drawing shared by link: the share-link client against the loopback service. */
@RunWith(HostRunner::class)
class ShareLinksTest {
    private lateinit var server: ServicesServer
    private lateinit var client: ShareLinksClient

    @Before
    fun setUp() {
        server = ServicesServer.start()
        client = ShareLinksClient(Environment.PRODUCTION.acadEndpoint, OkHttpClient(), Gson())
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun sharedLinkListsItsFilesWithTheHostFirst() = runBlocking {
        // A linked map keeps insertion order, so the first file is the host file, as the isHost
        // list checks.
        val id = server.share("view", "public", "upload",
            linkedMapOf("plans/floor.dwg" to ByteArray(1500), "plans/xref.dwg" to ByteArray(10)))

        val result = client.getShareLinks(id)

        assertEquals(id, result.shareLinkId)
        assertEquals("view", result.permissions)
        assertEquals("upload", result.fileOrigin)
        assertEquals(listOf("plans/floor.dwg", "plans/xref.dwg"), result.signedDownloadLinks.map { it.pathAndName })
        assertEquals(listOf(true, false), result.signedDownloadLinks.map { it.isHost })
        // The sizes match rounding up to whole kilobytes: 1500 bytes is about 1.46 KB and gives 2,
        // and 10 bytes gives 1.
        assertEquals(listOf(2, 1), result.signedDownloadLinks.map { it.size_kb })
        // Download links point at the loopback server's own URL.
        assertTrue(result.signedDownloadLinks[0].signedDownloadLink.startsWith(server.url()))
    }

    @Test
    fun failuresComeBackAsGetShareLinksExceptionKeepingTheirCause() = runBlocking {
        val id = server.share("view", "public", "upload", linkedMapOf("a.dwg" to ByteArray(1)))
        // Unsharing makes the id unknown, so the next lookup gets 404.
        server.unshare(id)
        // an HTTP error keeps its status
        val http = failure { client.getShareLinks(id) }
        assertEquals(404, (http.cause as AcadServicesException.HttpException).statusCode)

        // a server that is gone is a network error
        server.close()
        val network = failure { client.getShareLinks(id) }
        assertTrue(network.cause is AcadServicesException.NetworkException)
    }

    private suspend fun failure(call: suspend () -> Any): AcadShareLinksException.GetShareLinksException {
        try {
            call()
        } catch (e: AcadShareLinksException.GetShareLinksException) {
            return e
        }
        fail("no exception")
        // fail throws an AssertionError, so this line is not reached; it only ends the function
        // without a return value.
        throw AssertionError()
    }
}
