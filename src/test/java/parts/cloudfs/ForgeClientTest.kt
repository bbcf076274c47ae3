/*
 * Exercises ForgeClient and the Forge calls built on it against a loopback Forge data server,
 * which is rebuilt for each test with a fixed hub, project and root folder. The client gets two
 * base URLs, both pointing at the loopback server, an account id and an auth source. Setup's auth
 * source records each account id it is asked for and returns the server's bearer token. Calls run
 * inside executeRequest, either as a lambda or as a call object. An upload chains storage
 * creation, a signed URL, the file transfer, completion and a new version, and each step's result
 * feeds the next.
 */
package parts.cloudfs

import app.checks.w_2
import com.evrinex.autocad.crosscloudfs.acaddm.Progress0Lambda
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocad.crosscloudfs.forge.CreateStorageCall
import com.evrinex.autocad.crosscloudfs.forge.CreateVersionCall
import com.evrinex.autocad.crosscloudfs.forge.DeleteFolderCall
import com.evrinex.autocad.crosscloudfs.forge.ForgeClient
import com.evrinex.autocad.crosscloudfs.forge.ForgeTypes
import com.evrinex.autocad.crosscloudfs.forge.GetUploadUrlCall
import com.evrinex.autocad.crosscloudfs.forge.MoveItemContinuation
import com.evrinex.autocad.crosscloudfs.forge.SetPermissionsCall
import com.evrinex.autocad.crosscloudfs.forge.completeUploadCall
import com.evrinex.autocad.crosscloudfs.forge.fetchContents
import com.evrinex.autocad.crosscloudfs.forge.fetchFolders
import com.evrinex.autocad.crosscloudfs.forge.fetchHubs
import com.evrinex.autocad.crosscloudfs.forge.getDownloadUrl
import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeException
import com.evrinex.autocad.crosscloudfs.forge.internal.URN
import com.evrinex.autocad.crosscloudfs.forge.renameFolderCall
import java.io.File
import kotlinx.coroutines.runBlocking
import loopback.forge.ForgeDataServer
import loopback.forge.ForgeDataServer.PROJECT_ID
import loopback.forge.ForgeDataServer.ROOT_FOLDER_ID
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import start.HostRunner

/** The Forge client's jobs (list, rename, move, delete, upload, download) against the loopback Forge services. */
@RunWith(HostRunner::class)
class ForgeClientTest {
    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var server: ForgeDataServer
    private lateinit var client: ForgeClient
    /**
     * Filled by the auth source lambda, so a test can check which account ids the client asked
     * for.
     */
    private val accountsAsked = mutableListOf<String>()

    @Before
    fun start() {
        server = ForgeDataServer()
        // Both URLs point at the same loopback server.
        client = ForgeClient(server.url(), server.url(), "account-1") { accountId ->
            accountsAsked.add(accountId)
            mapOf("Authorization" to "Bearer " + ForgeDataServer.ACCESS_TOKEN)
        }
    }

    @After
    fun stop() {
        server.close()
    }

    @Test
    fun listsFolderContentsWithTheAccountsAuthorization() = runBlocking {
        val plans = server.addFolder(ROOT_FOLDER_ID, "Plans")
        server.addFile(ROOT_FOLDER_ID, "site.dwg", byteArrayOf(1, 2))

        val contents = client.executeRequest { fetchContents(client, PROJECT_ID, ROOT_FOLDER_ID, 0) }

        // The folder comes before the file, in the order the server returns them, and each keeps
        // its own subtype.
        assertEquals(listOf("Plans", "site.dwg"), contents.map { it.displayName })
        assertTrue(contents[0] is ForgeTypes.Folder)
        assertEquals(plans.id, contents[0].id)
        assertTrue(contents[1] is ForgeTypes.Item)
        // Each request asked the auth source for the client's account and carried its header.
        assertEquals(listOf("account-1"), accountsAsked)
        assertEquals(listOf("Bearer " + ForgeDataServer.ACCESS_TOKEN), server.authorizations)
        // The server holds one hub, and the project's only top folder is the root.
        assertEquals(1, client.executeRequest { fetchHubs(client, "autodesk") }.size)
        assertEquals(listOf(ROOT_FOLDER_ID), fetchFolders(client, ForgeDataServer.HUB_ID, PROJECT_ID).map { it.id })
    }

    @Test
    fun renamesMovesAndDeletesFolderContents() = runBlocking {
        val plans = server.addFolder(ROOT_FOLDER_ID, "Plans")
        val old = server.addFolder(ROOT_FOLDER_ID, "Old")
        val site = server.addFile(ROOT_FOLDER_ID, "site.dwg", byteArrayOf(1))

        val renamed = client.executeRequest { renameFolderCall(client, PROJECT_ID, plans.id, "Drawings") }
        assertEquals("Drawings", renamed.name)
        // Checked both in the answer and on the server node, so the rename was stored and not only
        // echoed back.
        assertEquals("Drawings", server.node(plans.id).name)

        // The file moves into the renamed folder and keeps its id.
        val moved = client.executeRequest { MoveItemContinuation(client, PROJECT_ID, site.id, plans.id).moveItem() }
        assertEquals(site.id, moved.id)
        assertEquals(plans.id, server.node(site.id).parentId)

        // Passed as a call object rather than a lambda. Afterwards the root lists only Drawings,
        // since site.dwg moved into it and Old is deleted.
        client.executeRequest(DeleteFolderCall(client, PROJECT_ID, old.id))
        val left = client.executeRequest { fetchContents(client, PROJECT_ID, ROOT_FOLDER_ID, 0) }
        assertEquals(listOf("Drawings"), left.map { it.displayName })
    }

    @Test
    fun uploadsANewVersionThroughSignedStorage() = runBlocking {
        val site = server.addFile(ROOT_FOLDER_ID, "site.dwg", byteArrayOf(1))
        // 300,000 bytes of a repeating 0 to 6 pattern, so the final progress pair has to be 300000
        // sent of 300000.
        val local = temp.newFile("site.dwg").apply { writeBytes(ByteArray(300_000) { (it % 7).toByte() }) }

        // Storage is created for the file's name in the root folder, and its URN then yields a
        // signed upload URL.
        val urn = client.executeRequest(CreateStorageCall(client, PROJECT_ID, "site.dwg", ROOT_FOLDER_ID))
        val signed = client.executeRequest { GetUploadUrlCall(urn, client).run() }
        var lastProgress = 0L to 0L
        // Each progress report overwrites lastProgress, so the assertion below sees only the last
        // one.
        client.uploadFile(local.path, signed) { sent, total -> lastProgress = sent to total }
        client.executeRequest { completeUploadCall(urn, client, signed) }
        // Completion comes first, then the stored object is attached to site.dwg as a new version
        // by its URN string.
        client.executeRequest(CreateVersionCall(client, PROJECT_ID, "site.dwg", site.id, urn.urnString, "versions:autodesk.core:File"))

        assertEquals(300_000L to 300_000L, lastProgress)
        // Two versions: the one created with the file and the one just added.
        assertEquals(2, server.node(site.id).versions.size)
        // The server's content for the item is now the uploaded bytes, which shows the new version
        // is the one served.
        assertArrayEquals(local.readBytes(), server.content(site.id))
    }

    @Test
    fun downloadsTheLatestVersionWithProgress() = runBlocking {
        // 20,000 bytes of a repeating 0 to 12 pattern, compared byte for byte after the download.
        val content = ByteArray(20_000) { (it % 13).toByte() }
        val site = server.addFile(ROOT_FOLDER_ID, "site.dwg", content)
        val progress = mutableListOf<Double>()
        // Only the progress fractions are kept. Success and failure of the download show through
        // downloadFile returning or throwing.
        val callback = object : Callback0 {
            override fun onSuccess() {}
            override fun onError(errorCode: ErrorCode) {}
            override fun onProgress(fraction: Double) {
                progress.add(fraction)
            }
        }
        val target = File(temp.root, "out.dwg")

        // The download URL comes from the item's storage URN on the server.
        val url = client.executeRequest { getDownloadUrl(URN(server.storageUrn(site.id)), client) }
        client.downloadFile(url, target.path, Progress0Lambda(callback, w_2(), 2))

        assertArrayEquals(content, target.readBytes())
        // The last fraction reported is exactly 1.0 once the whole file is written.
        assertEquals(1.0, progress.last(), 0.0)
    }

    @Test
    fun checksAnItemsPermissions() = runBlocking {
        val site = server.addFile(ROOT_FOLDER_ID, "site.dwg", byteArrayOf(1))
        // A read-only node on the server grants view but denies upload.
        server.node(site.id).readOnly = true
        val asked = arrayListOf(ForgeTypes.PermissionType.view, ForgeTypes.PermissionType.upload)

        // Run directly, not through executeRequest. The answer holds one permissions entry for the
        // single item asked about.
        val command = SetPermissionsCall(client, PROJECT_ID, asked, ForgeTypes.ItemType.items, site.id).run()

        val permissions = command.extension!!.data!!.permissions.single()
        assertEquals(site.id, permissions.id)
        assertEquals(ForgeTypes.ItemType.items, permissions.type)
        assertEquals(true, permissions.details[ForgeTypes.PermissionType.view])
        assertEquals(false, permissions.details[ForgeTypes.PermissionType.upload])
    }

    @Test
    fun requestFailuresBecomeForgeExceptions() = runBlocking {
        val plans = server.addFolder(ROOT_FOLDER_ID, "Plans")
        server.addFolder(ROOT_FOLDER_ID, "Drawings")
        // A name already used in the folder is refused with 409, kept as the exception's code.
        try {
            client.executeRequest { renameFolderCall(client, PROJECT_ID, plans.id, "Drawings") }
            fail()
        } catch (e: ForgeException.HttpException) {
            assertEquals(409, e.code)
        }
        // Without a token from the auth source the service answers 401.
        val unsigned = ForgeClient(server.url(), server.url(), "account-2") { emptyMap() }
        try {
            unsigned.executeRequest { fetchContents(unsigned, PROJECT_ID, ROOT_FOLDER_ID, 0) }
            fail()
        } catch (e: ForgeException.HttpException) {
            assertEquals(401, e.code)
        }
        // A storage id that is no URN is refused before any request; like every failure that is
        // no HTTP, network or cancellation failure, it comes out as an operation failure.
        try {
            // URN is built from a string that is no URN, and the failure surfaces only when the
            // call runs.
            client.executeRequest { getDownloadUrl(URN("not-a-urn"), client) }
            fail()
        } catch (e: ForgeException.OperationFailedException) {
            assertTrue(e.cause is ForgeException.InvalidParamException)
        }
        assertEquals(2, server.authorizations.size)
    }
}
