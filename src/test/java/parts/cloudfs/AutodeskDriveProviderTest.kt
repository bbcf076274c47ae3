/*
 * Drives AutodeskDriveProvider against the loopback DriveServiceServer, which each test starts
 * with Docs under the root and plan.dwg inside it. Every request gets a fixed bearer header from
 * DriveSignIn, so no real sign-in runs. Results arrive through Answer, and each job starts from an
 * item that getItemInfo looked up.
 */
package parts.cloudfs

import com.evrinex.autocad.crosscloudfs.adskdrive.AutodeskDriveProvider
import com.evrinex.autocad.crosscloudfs.adskdrive.AutodeskDriveProvider.DriveProviderErrorCode
import com.evrinex.autocad.crosscloudfs.adskdrive.DriveTag
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.evrinex.autocad.crosscloudfs.forge.ForgeHandle
import java.io.File
import loopback.adskdrive.DriveServiceServer
import loopback.adskdrive.DriveServiceServer.COLLECTION_ID
import loopback.adskdrive.DriveServiceServer.ROOT_ID
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import parts.cloudfs.OneDriveProviderTest.Answer
import start.HostRunner

/** The drive provider's jobs against the loopback drive service. */
@RunWith(HostRunner::class)
class AutodeskDriveProviderTest {
    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var server: DriveServiceServer
    private lateinit var docs: DriveServiceServer.Node
    private lateinit var plan: DriveServiceServer.Node
    /**
     * The map is mutable: base_url is added once each test's server is up, and tests add
     * page_item_max_size and polling_interval as they need them.
     */
    private val connection = hashMapOf("account_id" to "account-1", "collection_id" to COLLECTION_ID,
        "root_folder_id" to ROOT_ID, "drive_license_valid" to "true")

    // The sign-in stands in: every request carries a bearer token.
    private class DriveSignIn : DriveTag, ForgeHandle {
        override suspend fun fetchAuthHeader(url: String): Map<String, String> = mapOf("Authorization" to "Bearer drive-token")
    }

    private val provider = AutodeskDriveProvider(DriveSignIn())

    @Before
    fun start() {
        server = DriveServiceServer()
        connection["base_url"] = server.url()
        docs = server.addFolder(ROOT_ID, "Docs")
        plan = server.addFile(docs.id, "plan.dwg", "plan".toByteArray())
    }

    @After
    fun stop() = server.close()

    private fun item(node: DriveServiceServer.Node): Item =
        Answer<Item>().also { provider.getItemInfo(connection, node.id, node.folder, hashMapOf(), it) }.await().ok()

    @Test
    fun createsAFolderAndListsEveryPage() {
        server.addFile(docs.id, "site.dwg", "site".toByteArray())
        val old = Answer<Item>().also { provider.createFolder(connection, item(docs), "Old", hashMapOf(), it) }.await().ok()
        // The new folder's remoteId is the id of the server node named Old under Docs.
        assertEquals(server.child(docs.id, "Old").id, old.remoteId)

        // Two items a page: the listing fetches the last, partly filled page too.
        connection["page_item_max_size"] = "2"
        val listed = Answer<Array<Item>>().also { provider.listFolder(connection, item(docs), hashMapOf(), it) }.await().ok()
        // Three entries at two a page take one full page and then the last, partly filled one, in
        // the order they were added: the two files, then the folder.
        assertEquals(listOf("plan.dwg", "site.dwg", "Old"), listed.map { it.name })
        assertEquals(listOf(false, false, true), listed.map { it.isFolder })
        // The path metadata is the containing folder's path, /Docs, not the file's own path.
        assertEquals("/Docs", listed[0].metadata["path"])
    }

    @Test
    fun listsEveryPageOfALargeFolder() {
        // One item a page: seven pages after the first, more than the five fetched at once.
        val names = listOf("plan.dwg") + (1..7).map { "sheet$it.dwg" }
        names.drop(1).forEach { server.addFile(docs.id, it, it.toByteArray()) }
        connection["page_item_max_size"] = "1"
        val listed = Answer<Array<Item>>().also { provider.listFolder(connection, item(docs), hashMapOf(), it) }.await().ok()
        // The names come back in the order they were added across all pages, so the pages fetched
        // together are joined in page order.
        assertEquals(names, listed.map { it.name })
    }

    @Test
    fun createsAFileUploadsAVersionAndDownloadsIt() {
        val local = temp.newFile("new.dwg").apply { writeText("first") }
        val created = Answer<Item>().also {
            provider.create(connection, item(docs), "new.dwg", local.path, hashMapOf(), it) { _, _ -> }
        }.await()
        // create uploads the local file's content as a new file under Docs.
        assertArrayEquals("first".toByteArray(), server.child(docs.id, "new.dwg").content)

        local.writeText("second")
        val uploaded = Answer<Item>().also {
            provider.upload(connection, created.ok(), created.version, created.version, local.path, hashMapOf(), it) { _, _ -> }
        }.await()
        // Uploading over the created version gives version_number 2.
        assertEquals("2", uploaded.ok().metadata["version_number"])

        val target = File(temp.root, "out.dwg")
        // The download uses the version returned by the upload, which is the latest; an older
        // version is refused in the last test.
        Answer<Any>().also { provider.download(connection, uploaded.value, uploaded.version, target.path, hashMapOf(), it) }.await().ok()
        assertEquals("second", target.readText())
    }

    @Test
    fun renamesMovesAndDeletes() {
        val old = server.addFolder(docs.id, "Old")
        val renamed = Answer<Item>().also { provider.renameItem(connection, item(plan), "floor.dwg", hashMapOf(), it) }.await().ok()
        assertEquals("floor.dwg", renamed.name)
        val moved = Answer<Item>().also { provider.moveItem(connection, renamed, item(old), hashMapOf(), it) }.await().ok()
        assertEquals(old.id, moved.metadata["parent_folder_id"])

        // polling_interval is an ISO-8601 duration, and PT0S sets it to zero before the folder
        // delete.
        connection["polling_interval"] = "PT0S"
        Answer<Any>().also { provider.deleteItem(connection, item(old), hashMapOf(), it) }.await().ok()
        assertNull(server.node(old.id))
        // Deleting Old also removes plan.dwg, which had been moved into it.
        assertNull(server.node(plan.id))
    }

    @Test
    fun searchFindsByPartOfTheName() {
        server.addFile(docs.id, "site.dwg", "site".toByteArray())
        // PLAN finds plan.dwg but not site.dwg, so the match ignores case and needs the query
        // inside the name.
        val found = Answer<Array<Item>>().also { provider.search(connection, "PLAN", Metadata(), it) }.await().ok()
        assertEquals(listOf(plan.id), found.map { it.remoteId })
    }

    @Test
    fun jobsRefuseWhatTheyCannotServe() {
        server.addFile(docs.id, "site.dwg", "site".toByteArray())
        // A name already used in the folder: the service's 409.
        val taken = Answer<Item>().also { provider.renameItem(connection, item(plan), "site.dwg", hashMapOf(), it) }.await()
        assertEquals(DriveProviderErrorCode.HTTP_CONFLICT.code, taken.error.code)
        // Only files move, and only the latest version downloads; neither asks the service.
        val folder = Answer<Item>().also { provider.moveItem(connection, item(docs), item(docs), hashMapOf(), it) }
        assertEquals(DriveProviderErrorCode.NOT_SUPPORTED_FOR_FOLDERS.code, folder.error.code)
        // A version_number of 0 is not plan.dwg's latest version, so the download is refused.
        val older = Version("0", 0, hashMapOf("version_number" to "0"))
        val download = Answer<Any>().also { provider.download(connection, item(plan), older, "unused", hashMapOf(), it) }
        assertEquals(DriveProviderErrorCode.NOT_SUPPORTED_FOR_NON_LATEST_VERSION.code, download.error.code)
        // Without the collection no job starts.
        val noCollection = Answer<Array<Item>>().also { provider.search(hashMapOf("account_id" to "a", "base_url" to server.url()), "plan", Metadata(), it) }
        assertEquals(DriveProviderErrorCode.INVALID_ACCOUNT.code, noCollection.error.code)
    }
}
