/*
 * Calls the data-management client's entry functions against a DataManagementServer started fresh
 * for each test. The client is built from the production endpoint constant, OkHttp and Gson. Each
 * test seeds the server with a folder, a drawing or both. It then checks that partition listings,
 * file, folder and version info, and download preparation report those items with the expected
 * ids, types and sizes. The functions are suspending, so each test body runs inside runBlocking.
 */
package parts.cloud

import app.docservice.fetchFileEntry
import app.docservice.fetchFolderEntry
import app.docservice.fetchLatestVersion
import app.docservice.fetchPartition
import app.docservice.fetchVersionEntry
import app.docservice.prepareDownload
import com.evrinex.autocad.services.common.Environment
import com.evrinex.autocad.services.dm.DataManagementClient
import com.evrinex.autocad.services.dm.model.EntryType
import com.google.gson.Gson
import okhttp3.OkHttpClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import servers.DataManagementServer
import java.net.URL
import start.HostRunner

/** The cloud drawings' listing and info calls, read as entries, and a download's preparation, against the loopback service. */
@RunWith(HostRunner::class)
class DocumentEntriesTest {
    private lateinit var server: DataManagementServer
    private lateinit var client: DataManagementClient

    @Before
    fun setUp() {
        server = DataManagementServer.start()
        client = DataManagementClient(Environment.PRODUCTION.acadEndpoint, OkHttpClient(), Gson())
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun partitionListsFoldersByFolderIdAndDrawingsByPrimaryVersion() = runBlocking {
        val folder = server.addFolder(DataManagementServer.ROOT_ID, "Plans")
        val drawing = server.addDrawing(folder.id, "site.dwg", "AC1032".toByteArray())
        val root = client.fetchPartition(DataManagementServer.ROOT_ID.toString(), false)
        // Listing the root shows only the Plans folder, since the drawing was added inside it.
        assertEquals(listOf(folder.id.toString()), root.map { it.id })
        assertEquals(EntryType.FOLDER, root[0].type)
        val inFolder = client.fetchPartition(folder.id.toString(), false).single()
        assertEquals(drawing.id.toString(), inFolder.id)
        assertEquals(EntryType.DRAWING, inFolder.type)
        assertEquals(folder.id.toString(), inFolder.parentFolderId)
        // The size is the byte length of the six-character content string.
        assertEquals(6L, inFolder.size)
        // canEdit is nullable; the !! makes a missing value fail the test.
        assertTrue(inFolder.canEdit!!)
    }

    @Test
    fun fileFolderAndVersionInfoDescribeTheSameItems() = runBlocking {
        val folder = server.addFolder(DataManagementServer.ROOT_ID, "Plans")
        val drawing = server.addDrawing(folder.id, "site.dwg", "AC1032".toByteArray())
        val id = drawing.id.toString()
        val file = client.fetchFileEntry(id)
        assertEquals("site.dwg", file.name)
        // The latest version must equal the file entry exactly, and so must the lookup by
        // versionId, so all three calls describe one item.
        assertEquals(file, client.fetchLatestVersion(id))
        // versionId is nullable; the !! fails the test if the file entry has none.
        assertEquals(file, client.fetchVersionEntry(file.versionId!!))
        val folderEntry = client.fetchFolderEntry(folder.id.toString())
        assertEquals("Plans", folderEntry.name)
        assertEquals(EntryType.FOLDER, folderEntry.type)
    }

    @Test
    fun aRawDownloadGetsItsUrlAtOnceAndAConvertedOneAnIdToPoll() = runBlocking {
        val drawing = server.addDrawing(DataManagementServer.ROOT_ID, "site.dwg", "AC1032".toByteArray())
        // With true, the URL comes back at once and there is no downloadId.
        val raw = client.prepareDownload(drawing.id.toString(), true)
        assertNull(raw.downloadId)
        // Fetching the returned URL yields the stored bytes unchanged.
        assertArrayEquals("AC1032".toByteArray(), URL(raw.downloadUrl).readBytes())
        // With false, there is no URL yet, only a non-empty id.
        val converted = client.prepareDownload(drawing.id.toString(), false)
        assertNull(converted.downloadUrl)
        assertTrue(converted.downloadId!!.isNotEmpty())
    }
}
