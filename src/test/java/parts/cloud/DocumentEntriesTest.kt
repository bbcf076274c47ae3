package parts.cloud

import android.app.Application
import app.docservice.fetchFileEntry
import app.docservice.fetchFolderEntry
import app.docservice.fetchLatestVersion
import app.docservice.fetchPartition
import app.docservice.fetchVersionEntry
import com.evrinex.autocad.services.common.Environment
import com.evrinex.autocad.services.dm.DataManagementClient
import com.evrinex.autocad.services.dm.model.EntryType
import com.google.gson.Gson
import gq.e0_2
import gq.f0_2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import servers.DataManagementServer

/** The cloud drawings' listing and info calls, read as entries, against the loopback service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentEntriesTest {
    private lateinit var server: DataManagementServer
    private lateinit var client: DataManagementClient

    @Before
    fun setUp() {
        server = DataManagementServer.start()
        client = DataManagementClient(Environment.PRODUCTION.acadEndpoint, f0_2(e0_2()), Gson())
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun partitionListsFoldersByFolderIdAndDrawingsByPrimaryVersion() = runBlocking {
        val folder = server.addFolder(DataManagementServer.ROOT_ID, "Plans")
        val drawing = server.addDrawing(folder.id, "site.dwg", "AC1032".toByteArray())
        val root = client.fetchPartition(DataManagementServer.ROOT_ID.toString(), false)
        assertEquals(listOf(folder.id.toString()), root.map { it.id })
        assertEquals(EntryType.FOLDER, root[0].type)
        val inFolder = client.fetchPartition(folder.id.toString(), false).single()
        assertEquals(drawing.id.toString(), inFolder.id)
        assertEquals(EntryType.DRAWING, inFolder.type)
        assertEquals(folder.id.toString(), inFolder.parentFolderId)
        assertEquals(6L, inFolder.size)
        assertTrue(inFolder.canEdit!!)
    }

    @Test
    fun fileFolderAndVersionInfoDescribeTheSameItems() = runBlocking {
        val folder = server.addFolder(DataManagementServer.ROOT_ID, "Plans")
        val drawing = server.addDrawing(folder.id, "site.dwg", "AC1032".toByteArray())
        val id = drawing.id.toString()
        val file = client.fetchFileEntry(id)
        assertEquals("site.dwg", file.name)
        assertEquals(file, client.fetchLatestVersion(id))
        assertEquals(file, client.fetchVersionEntry(file.versionId!!))
        val folderEntry = client.fetchFolderEntry(folder.id.toString())
        assertEquals("Plans", folderEntry.name)
        assertEquals(EntryType.FOLDER, folderEntry.type)
    }
}
