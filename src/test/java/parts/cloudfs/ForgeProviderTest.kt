/*
 * Tests ForgeProvider through its callback API against the loopback Forge data server. The
 * connection map carries the account id and, once the server exists in each test, both base URLs.
 * The provider gets an auth handle that answers every request with the server's bearer token.
 * Remote ids join hub, project and item id with semicolons: remoteId() builds them and
 * RemoteId.parse takes them apart. Each call hands an Answer to the provider and waits on it, then
 * reads either the item or the error code.
 */
package parts.cloudfs

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata
import com.evrinex.autocad.crosscloudfs.forge.ForgeHandle
import com.evrinex.autocad.crosscloudfs.forge.ForgeProvider
import com.evrinex.autocad.crosscloudfs.forge.ForgeProvider.ForgeErrorCode
import loopback.forge.ForgeDataServer
import loopback.forge.ForgeDataServer.HUB_ID
import loopback.forge.ForgeDataServer.PROJECT_ID
import loopback.forge.ForgeDataServer.ROOT_FOLDER_ID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import parts.cloudfs.OneDriveProviderTest.Answer
import start.HostRunner

/** The Forge provider's folder creation, listing and search against the loopback Forge services. */
@RunWith(HostRunner::class)
class ForgeProviderTest {
    private lateinit var server: ForgeDataServer
    /**
     * The base URLs are added in start, after the server is created.
     */
    private val connection = hashMapOf("account_id" to "account-1")

    // The sign-in stands in: every request carries the loopback server's token.
    private val provider = ForgeProvider(object : ForgeHandle {
        override suspend fun fetchAuthHeader(url: String): Map<String, String> =
            mapOf("Authorization" to "Bearer " + ForgeDataServer.ACCESS_TOKEN)
    })

    @Before
    fun start() {
        server = ForgeDataServer()
        connection["base_url"] = server.url()
        connection["user_profile_url"] = server.url()
    }

    @After
    fun stop() = server.close()

    /**
     * For example, item id f1 becomes HUB_ID;PROJECT_ID;f1 with the server's constants.
     */
    private fun remoteId(id: String) = "$HUB_ID;$PROJECT_ID;$id"

    /**
     * The true argument is the folder flag, so this helper is only for folder ids.
     */
    private fun folder(id: String): Item =
        Answer<Item>().also { provider.getItemInfo(connection, remoteId(id), true, hashMapOf(), it) }.await().ok()

    private fun search(query: String, data: Metadata) =
        Answer<Array<Item>>().also { provider.search(connection, query, data, it) }.await()

    @Test
    fun createsAFolderThatTheListingShows() {
        server.addFile(ROOT_FOLDER_ID, "site.dwg", byteArrayOf(1, 2))
        val root = folder(ROOT_FOLDER_ID)

        val plans = Answer<Item>().also { provider.createFolder(connection, root, "Plans", hashMapOf(), it) }.await().ok()

        // The new folder's bare id is taken back out of its composite remote id to look it up on
        // the server.
        val id = ForgeProvider.RemoteId.parse(plans.remoteId).itemId!!
        assertEquals("Plans", server.node(id).name)
        assertEquals(ROOT_FOLDER_ID, server.node(id).parentId)
        // The parent_id metadata holds the full composite id, not the bare folder id.
        assertEquals(remoteId(ROOT_FOLDER_ID), plans.metadata["parent_id"])
        // Its parent, looked up through the item's parent id.
        val parent = Answer<Item>().also { provider.getParentItemInfo(connection, plans.remoteId, true, hashMapOf(), it) }.await().ok()
        assertEquals(root.remoteId, parent.remoteId)
        val listed = Answer<Array<Item>>().also { provider.listFolder(connection, root, hashMapOf(), it) }.await().ok()
        // The existing file comes before the new folder in the listing, and the folder flags
        // follow the same order.
        assertEquals(listOf("site.dwg", "Plans"), listed.map { it.name })
        assertEquals(listOf(false, true), listed.map { it.isFolder })
    }

    @Test
    fun searchFindsFilesOfTheTypesAskedInTheFolderAndBelow() {
        val plans = server.addFolder(ROOT_FOLDER_ID, "Plans")
        val floor = server.addFile(plans.id, "Floor plan.dwg", ByteArray(3000))
        server.addFile(plans.id, "plan notes.txt", byteArrayOf(1))
        server.addFile(ROOT_FOLDER_ID, "site.dwg", byteArrayOf(1))
        // The folder to search sits under provider_properties, and the extensions to keep sit
        // under filter. Each extension is a key with an empty value.
        val data = Metadata(emptyMap(), mapOf(
            "provider_properties" to Metadata(mapOf("folder_id" to remoteId(ROOT_FOLDER_ID))),
            "filter" to Metadata(emptyMap(), mapOf("extensions" to Metadata(mapOf("dwg" to "")))),
        ))

        val found = search("PLAN", data).ok()

        // The upper-case PLAN matches Floor plan.dwg inside Plans. The dwg filter drops plan
        // notes.txt, and site.dwg does not match the name.
        assertEquals(listOf("Floor plan.dwg"), found.map { it.name })
        assertEquals(remoteId(floor.id), found[0].remoteId)
        // The parent id of a match found below the start folder is its own folder, not the folder
        // searched.
        assertEquals(remoteId(plans.id), found[0].metadata["parent_id"])
        assertEquals(3L, found[0].size)
    }

    @Test
    fun createAndSearchRefuseWhatTheyCannotServe() {
        server.addFolder(ROOT_FOLDER_ID, "Plans")
        val root = folder(ROOT_FOLDER_ID)
        // A name already used in the folder: the service's 409.
        val taken = Answer<Item>().also { provider.createFolder(connection, root, "Plans", hashMapOf(), it) }.await()
        assertEquals(ForgeErrorCode.HTTP_CONFLICT.code, taken.error.code)
        // The virtual root has no folder type to give a new folder.
        val inRoot = Answer<Item>().also { provider.createFolder(connection, ForgeProvider.RootItem.item, "New", hashMapOf(), it) }.await()
        assertEquals(ForgeErrorCode.INVALID_ITEM.code, inRoot.error.code)
        // A search names the folder it looks in.
        assertEquals(ForgeErrorCode.INVALID_PARAM.code, search("plan", Metadata()).error.code)
    }
}
