/*
 * Drives AcadDMProvider's callback-based jobs against the loopback DataManagementServer, which
 * each test starts with a Docs folder under the root holding plan.dwg. Each job hands its result
 * to an Answer, which the test awaits before reading the value, the error or the version. The item
 * helper turns a server node into the provider's Item through getItemInfo, so every job starts
 * from an item the provider looked up rather than one built by hand.
 */
package parts.cloudfs

import app.auth.AuthConfigWrapper
import authstate.AuthStateManager
import com.evrinex.autocad.crosscloudfs.acaddm.AcadDMProvider
import com.evrinex.autocad.crosscloudfs.acaddm.AcadDMProvider.AcadDMProviderErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.evrinex.autocad.services.auth.AcadAuth
import com.evrinex.autocad.services.auth.model.AuthConfigurations
import com.evrinex.autocad.services.common.Environment
import java.io.File
import net.openid.appauth.AuthorizationService
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import parts.cloudfs.OneDriveProviderTest.Answer
import servers.DataManagementServer
import start.HostRunner

/** The data-management provider's jobs through AcadServices against the loopback data-management service. */
@RunWith(HostRunner::class)
class AcadDMProviderTest {
    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var server: DataManagementServer
    private lateinit var provider: AcadDMProvider
    private lateinit var docs: DataManagementServer.Node
    private lateinit var plan: DataManagementServer.Node
    /**
     * The provider finds the account through account_id; an empty connection map is refused with
     * INVALID_ACCOUNT, as the last test shows.
     */
    private val connection = hashMapOf("account_id" to "42")

    @Before
    fun start() {
        server = DataManagementServer.start()
        docs = server.addFolder(DataManagementServer.ROOT_ID, "Docs")
        plan = server.addDrawing(docs.id, "plan.dwg", "plan".toByteArray())
        val app = RuntimeEnvironment.getApplication()
        // No one is signed in: the requests go with an empty token, which the loopback service takes.
        provider = AcadDMProvider(AcadAuth(app, AuthConfigWrapper(AuthConfigurations(Environment.PRODUCTION, appId = "acad-test")),
            AuthorizationService(app), AuthStateManager(app)), Environment.PRODUCTION)
    }

    @After
    fun stop() {
        // The endpoint system property is cleared so that the setting for this test's server does
        // not carry into other tests.
        System.clearProperty(DataManagementServer.ENDPOINT_SETTING)
        server.close()
    }

    /**
     * The folder flag tells getItemInfo whether the id names a folder or a drawing; the id is the
     * node's number as a string.
     */
    private fun item(node: DataManagementServer.Node, folder: Boolean): Item =
        Answer<Item>().also { provider.getItemInfo(connection, node.id.toString(), folder, hashMapOf(), it) }.await().ok()

    @Test
    fun createsAFolderAndListsIt() {
        val old = Answer<Item>().also { provider.createFolder(connection, item(docs, true), "Old", hashMapOf(), it) }.await().ok()
        // remoteId holds the node's number as a string, so it leads back to the server node and
        // its parentId.
        assertEquals(docs.id, server.node(old.remoteId.toLong()).parentId)

        val listed = Answer<Array<Item>>().also { provider.listFolder(connection, item(docs, true), hashMapOf(), it) }.await().ok()
        // The drawing is listed before the new folder, and each listed item's metadata carries
        // parent_folder_id as the folder's id string.
        assertEquals(listOf("plan.dwg", "Old"), listed.map { it.name })
        assertEquals(docs.id.toString(), listed[0].metadata["parent_folder_id"])
    }

    @Test
    fun createsADrawingUploadsAVersionAndDownloadsIt() {
        val local = temp.newFile("local-copy.dwg").apply { writeText("first") }
        val published = arrayOfNulls<String>(2)
        val created = Answer<Item>().also {
            // The trailing callback receives the new drawing's id and version id; they must match
            // the returned item's remoteId and its version's id metadata.
            provider.create(connection, item(docs, true), "new.dwg", local.path, hashMapOf(), it) { id, version ->
                published[0] = id
                published[1] = version
            }
        }.await()
        assertEquals("new.dwg", created.ok().name)
        assertEquals(listOf(created.value.remoteId, created.version.metadata["id"]), published.toList())

        local.writeText("second")
        val uploaded = Answer<Item>().also {
            // The created version is passed as both version arguments, with ignoreConflicts set to
            // false; the server content shows that the second text replaced the first.
            provider.upload(connection, created.value, created.version, created.version, local.path,
                hashMapOf("ignoreConflicts" to "false"), it) { _, _ -> }
        }.await()
        assertArrayEquals("second".toByteArray(), server.content(created.value.remoteId.toLong()))

        val target = File(temp.root, "out.dwg")
        Answer<Any>().also {
            // The isFabricDownload option is set on purpose; a download with an empty options map
            // is refused with INVALID_DOWNLOAD_PARAMS in the last test.
            provider.download(connection, uploaded.ok(), uploaded.version, target.path, hashMapOf("isFabricDownload" to "false"), it)
        }.await().ok()
        assertEquals("second", target.readText())
    }

    @Test
    fun renamesMovesAndDeletes() {
        val old = server.addFolder(DataManagementServer.ROOT_ID, "Old")
        val renamed = Answer<Item>().also { provider.renameItem(connection, item(plan, false), "floor.dwg", hashMapOf(), it) }.await().ok()
        assertEquals("floor.dwg", renamed.name)
        val moved = Answer<Item>().also { provider.moveItem(connection, renamed, item(old, true), hashMapOf(), it) }.await().ok()
        assertEquals(old.id.toString(), moved.metadata["parent_folder_id"])

        // Deleting the Old folder also removes plan.dwg, because the drawing was moved into it.
        Answer<Any>().also { provider.deleteItem(connection, item(old, true), hashMapOf(), it) }.await().ok()
        assertNull(server.node(old.id))
        assertNull(server.node(plan.id))
    }

    @Test
    fun searchFindsDrawingsOfTheTypesAsked() {
        server.addDrawing(docs.id, "plan.pdf", byteArrayOf(1))
        // The search options nest filter, then extensions, then a map keyed by the wanted
        // extensions. With only dwg asked for, plan.pdf is left out although its name matches, and
        // the query PLAN matches plan.dwg regardless of case.
        val data = Metadata(emptyMap(), mapOf("filter" to Metadata(emptyMap(), mapOf("extensions" to Metadata(mapOf("dwg" to ""))))))
        val found = Answer<Array<Item>>().also { provider.search(connection, "PLAN", data, it) }.await().ok()
        assertEquals(listOf(plan.id.toString()), found.map { it.remoteId })
    }

    @Test
    fun jobsRefuseWhatTheyCannotServe() {
        server.addDrawing(docs.id, "site.dwg", byteArrayOf(1))
        // A name already used in the folder: the service's 409.
        val taken = Answer<Item>().also { provider.renameItem(connection, item(plan, false), "site.dwg", hashMapOf(), it) }.await()
        // The 409 reaches the caller as the provider's HTTP_CONFLICT error code in the answer, not
        // as an exception.
        assertEquals(AcadDMProviderErrorCode.HTTP_CONFLICT.code, taken.error.code)
        // An upload says how to meet a newer version, and a download how to fetch; neither asks the service then.
        val version = Version("1", 0, hashMapOf("id" to plan.id.toString()))
        // The empty options map is what gets refused here; the successful upload above passed
        // ignoreConflicts.
        val upload = Answer<Item>().also { provider.upload(connection, item(plan, false), version, version, "unused", hashMapOf(), it) { _, _ -> } }
        assertEquals(AcadDMProviderErrorCode.INVALID_UPLOAD_PARAMS.code, upload.error.code)
        val download = Answer<Any>().also { provider.download(connection, item(plan, false), version, "unused", hashMapOf(), it) }
        assertEquals(AcadDMProviderErrorCode.INVALID_DOWNLOAD_PARAMS.code, download.error.code)
        // Folders don't move; without an account nothing starts.
        val folder = Answer<Item>().also { provider.moveItem(connection, item(docs, true), item(docs, true), hashMapOf(), it) }
        assertEquals(AcadDMProviderErrorCode.NOT_SUPPORTED_FOR_FOLDERS.code, folder.error.code)
        // An empty connection map has no account_id, so the job fails with INVALID_ACCOUNT.
        val noAccount = Answer<Array<Item>>().also { provider.listFolder(hashMapOf(), item(docs, true), hashMapOf(), it) }
        assertEquals(AcadDMProviderErrorCode.INVALID_ACCOUNT.code, noAccount.error.code)
    }
}
