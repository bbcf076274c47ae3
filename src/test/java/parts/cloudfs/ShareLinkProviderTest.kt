/*
 * Runs the share-link provider against a loopback services server. setUp shares two drawings as a
 * view-only link and fetches that link's signed download links. It packs them as JSON into the
 * metadata of a root item marked with the provider's share-link root id. list and download turn
 * the provider's callbacks into futures and wait at most ten seconds, so each test reads its
 * results in line.
 */
package parts.cloudfs

import app.auth.AuthConfigWrapper
import app.session3.AuthSession
import authstate.AuthStateManager
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.evrinex.autocad.crosscloudfs.sharelink.ShareLinkProvider
import com.evrinex.autocad.crosscloudfs.sharelink.ShareLinkProvider.ShareLinkProviderErrorCode
import com.evrinex.autocad.services.AcadServices
import com.evrinex.autocad.services.auth.AcadAuth
import com.evrinex.autocad.services.auth.model.AuthConfigurations
import com.evrinex.autocad.services.common.Environment
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationService
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import servers.ServicesServer
import start.HostRunner

/** The share-link provider: a link's drawings listed from the link, and one downloaded through its signed link. */
@RunWith(HostRunner::class)
class ShareLinkProviderTest {
    /**
     * Started fresh in setUp and closed in tearDown, so each test gets its own share and signed
     * links.
     */
    private lateinit var server: ServicesServer
    private lateinit var provider: ShareLinkProvider
    private lateinit var root: Item
    /**
     * Connection data handed to the provider; its account id matches the "42" the services session
     * is built with in setUp.
     */
    private val account = hashMapOf("account_id" to "42")

    @Before
    fun setUp() = runBlocking {
        server = ServicesServer.start()
        val app = RuntimeEnvironment.getApplication()
        val auth = AcadAuth(app, AuthConfigWrapper(AuthConfigurations(Environment.PRODUCTION, appId = "acad-test")),
            AuthorizationService(app), AuthStateManager(app))
        provider = ShareLinkProvider(auth, Environment.PRODUCTION)
        // linkedMapOf keeps insertion order, so plan.dwg comes before xref.dwg; the download test
        // later waits for xref.dwg's ten bytes.
        val linkId = server.share("VIEW", "LINK", "CREATED_IN_ACAD360",
            linkedMapOf("Docs/plan.dwg" to "plan".toByteArray(), "Docs/xref.dwg" to "xref-bytes".toByteArray()))
        val links = AcadServices(AuthSession(Environment.PRODUCTION, "42", auth), null).share.getShareLinks(linkId)
        // The root stands for the link itself: its parent is the provider's share-link root id,
        // and its metadata carries the permission and the signed links, the only place the listing
        // can find them.
        root = Item("link", "0", true, 0L, 0L, hashMapOf(
            "parent_folder_id" to ShareLinkProvider.SHARE_LINK_ROOT_ID,
            "permissions" to "VIEW",
            "share_link_items" to Gson().toJson(links.signedDownloadLinks)))
    }

    @After
    fun tearDown() = server.close()

    /**
     * An error completes the future exceptionally with an AssertionError whose message is the
     * numeric code as text. get then throws it wrapped in an ExecutionException, which is why a
     * test reads cause.message.
     */
    private fun list(item: Item): Array<Item> {
        val result = CompletableFuture<Array<Item>>()
        provider.listFolder(account, item, hashMapOf(), object : Callback1<Array<Item>> {
            override fun onSuccess(returnValue: Array<Item>) { result.complete(returnValue) }
            override fun onError(errorCode: ErrorCode) { result.completeExceptionally(AssertionError(errorCode.code)) }
        })
        return result.get(10, TimeUnit.SECONDS)
    }

    /**
     * Unlike list, errors don't throw here: the result is null on success or else the error code,
     * so tests compare codes directly.
     */
    private fun download(connectionData: HashMap<String, String>, item: Item, path: String): Int? {
        val result = CompletableFuture<Int?>()
        provider.download(connectionData, item, Version("1", 1L, hashMapOf()), path, hashMapOf(), object : Callback0 {
            override fun onSuccess() { result.complete(null) }
            override fun onError(errorCode: ErrorCode) { result.complete(errorCode.code) }
        })
        return result.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun listsTheLinksDrawingsAndDownloadsOneThroughItsSignedLink() {
        val items = list(root)
        // Names come without the folder part of the shared paths, in the order they were shared.
        assertEquals(listOf("plan.dwg", "xref.dwg"), items.map { it.name })
        // The root's VIEW permission is carried onto the listed item.
        assertEquals("VIEW", items[0].metadata["permissions"])

        val target = File(RuntimeEnvironment.getApplication().cacheDir, "xref.dwg")
        assertEquals(null, download(account, items[1], target.path))
        // Success is reported from the last progress step, just before the copy lands.
        for (i in 0 until 50) { if (target.exists() && target.length() == 10L) break; Thread.sleep(50) }
        assertArrayEquals("xref-bytes".toByteArray(), target.readBytes())
    }

    @Test
    fun reportsADownloadThatCannotLand() {
        val item = list(root)[1]
        // A file already stands at the target, so the copy there fails and the caller is told.
        val target = File(RuntimeEnvironment.getApplication().cacheDir, "taken.dwg").apply { writeText("old") }
        // The failure arrives through the callback as a code, not as a thrown exception.
        assertEquals(ShareLinkProviderErrorCode.FILESYSTEM_ERROR.code, download(account, item, target.path))
    }

    @Test
    fun refusesWhatItCannotServe() {
        // Parent "3" is not the share-link root, so listing this item is refused.
        val notRoot = Item("plan.dwg", "7", false, 0L, 0L, hashMapOf("parent_folder_id" to "3"))
        val error = runCatching { list(notRoot) }.exceptionOrNull()?.cause?.message
        assertEquals(ShareLinkProviderErrorCode.NOT_SUPPORTED.code.toString(), error)

        val item = list(root)[0]
        val path = File(RuntimeEnvironment.getApplication().cacheDir, "x.dwg").path
        // Empty connection data has no account id.
        assertEquals(ShareLinkProviderErrorCode.INVALID_ACCOUNT.code, download(hashMapOf(), item, path))
        // Same name and id, but empty metadata, so the item carries no signed link.
        val unlinked = Item(item.name, item.remoteId, false, 0L, 0L, hashMapOf())
        assertEquals(ShareLinkProviderErrorCode.INVALID_ITEM.code, download(account, unlinked, path))
    }
}
