/*
 * Tests the storage client's recent-file calls against the loopback server: recording opened
 * files, listing them and deleting one. Requests carry a bearer token through the client helper
 * declared beside the user profile test. opened builds a request for a file under /Drawings with
 * an access time in milliseconds. The client's calls suspend, so each test runs inside
 * runBlocking.
 */
package parts.services

import com.evrinex.autocad.services.common.Environment
import com.evrinex.autocad.services.storage.AcadStorageException
import com.evrinex.autocad.services.storage.StorageClient
import com.evrinex.autocad.services.storage.model.RecentFileRequestObject
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import servers.ServicesServer
import start.HostRunner

/** Recent files: opened files are recorded on the storage service, listed newest first, deleted. */
@RunWith(HostRunner::class)
class RecentFilesTest {
    private lateinit var server: ServicesServer
    private lateinit var storage: StorageClient

    @Before
    fun setUp() {
        server = ServicesServer.start()
        storage = StorageClient(Environment.PRODUCTION.acadEndpoint, client("reader-token"), Gson())
    }

    @After
    fun tearDown() = server.close()

    private fun opened(name: String, at: Long) = RecentFileRequestObject(
        path = "/Drawings/$name", provider = "Dropbox", accountType = "personal", remoteId = "id:$name",
        accessTimeInMillis = at, fileName = name, size = 3, device = "phone", providerId = "dbid:1")

    @Test
    fun openedFilesListNewestFirstOncePerFileAndCanBeDeleted() = runBlocking {
        storage.addRecentFile(opened("a.dwg", 1_000_000))
        storage.addRecentFile(opened("b.dwg", 2_000_000))
        // Reopening a.dwg at 3,000,000 ms moves it ahead of b.dwg (2,000,000) without adding a
        // second entry, so the list returned by the add is a then b.
        val list = storage.addRecentFile(opened("a.dwg", 3_000_000)).recentFiles
        assertEquals(listOf("a.dwg", "b.dwg"), list.map { it.fileName })
        val a = list.first()
        assertEquals("Dropbox", a.provider)
        assertEquals("id:a.dwg", a.remoteId)
        // accessTime keeps the millisecond value sent as accessTimeInMillis.
        assertEquals(3_000_000L, a.accessTime.time)

        // A limit of 1 returns only the newest entry; null returns them all.
        assertEquals(listOf("a.dwg"), storage.getRecentFiles(1).recentFiles.map { it.fileName })
        storage.deleteRecentFile(a.fileID)
        assertEquals(listOf("b.dwg"), storage.getRecentFiles(null).recentFiles.map { it.fileName })
    }

    @Test
    fun forgeFileWhoseIdHasTwoPartsIsRecorded() = runBlocking {
        // An empty account type and a remote id of two semicolon-separated parts are still
        // accepted for this provider.
        val forge = opened("f.dwg", 4_000_000).copy(provider = "Forge", accountType = "", remoteId = "hub:1;item:7")
        assertEquals(listOf("f.dwg"), storage.addRecentFile(forge).recentFiles.map { it.fileName })
    }

    @Test
    fun unknownProviderIsRefusedBeforeAnyRequest() = runBlocking {
        try {
            // The unknown provider is rejected in the client with SetRecentFilesException; the
            // empty list afterwards shows no entry reached the server.
            storage.addRecentFile(opened("c.dwg", 1).copy(provider = "Floppy"))
            fail("expected SetRecentFilesException")
        } catch (e: AcadStorageException.SetRecentFilesException) {
            assertEquals("Invalid provider!", e.message)
        }
        assertEquals(0, storage.getRecentFiles(null).recentFiles.size)
    }
}
