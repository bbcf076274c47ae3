/*
 * Tests the recent-file provider against a local services server started for each test. create
 * records an opened file from its metadata map, listFolder returns the records for the account,
 * and deleteItem removes one. download writes a record to a local path and keeps the newer of two
 * by access time; upload then sends that kept record and reports it through both callbacks. Each
 * call is bridged to a CompletableFuture and waited on for up to 10 seconds.
 */
package parts.cloudfs

import app.auth.AuthConfigWrapper
import authstate.AuthStateManager
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.evrinex.autocad.crosscloudfs.recentfile.RecentFileProvider
import com.evrinex.autocad.crosscloudfs.recentfile.RecentFileProvider.RecentFileProviderErrorCode
import com.evrinex.autocad.services.auth.AcadAuth
import com.evrinex.autocad.services.auth.model.AuthConfigurations
import com.evrinex.autocad.services.common.Environment
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthorizationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import servers.ServicesServer
import start.HostRunner

/** The recent-file provider: records opened files on the storage service, lists and deletes them, and keeps a file's record locally. */
@RunWith(HostRunner::class)
class RecentFileProviderTest {
    private lateinit var server: ServicesServer
    private lateinit var provider: RecentFileProvider
    private val account = hashMapOf("account_id" to "42")
    /**
     * The root item passed to create and listFolder for every job.
     */
    private val root = Item("Recent Files Root", "0", true, 0L, 0L, hashMapOf())

    @Before
    fun setUp() {
        server = ServicesServer.start()
        val app = RuntimeEnvironment.getApplication()
        provider = RecentFileProvider(AcadAuth(app, AuthConfigWrapper(AuthConfigurations(Environment.PRODUCTION, appId = "acad-test")),
            AuthorizationService(app), AuthStateManager(app)), Environment.PRODUCTION)
    }

    @After
    fun tearDown() = server.close()

    /**
     * Builds the metadata of an opened file; only name and access time vary, and the remote id is
     * "id:" plus the name.
     */
    private fun opened(name: String, accessTime: Long) = hashMapOf("remote_id" to "id:$name", "path" to "/Docs/$name",
        "source_provider_type" to "Dropbox", "account_type" to "personal", "access_time" to "$accessTime",
        "size" to "3", "device" to "phone", "provider_id" to "dbid:1")

    /**
     * Runs the job with a new future and blocks for its result; a failed future makes get throw an
     * ExecutionException whose cause is the AssertionError set by the callbacks below.
     */
    private fun <T> answer(job: (CompletableFuture<T>) -> Unit): T =
        CompletableFuture<T>().also(job).get(10, TimeUnit.SECONDS)

    private fun list(connectionData: HashMap<String, String> = account): Array<Item> = answer { result ->
        provider.listFolder(connectionData, root, hashMapOf(), object : Callback1<Array<Item>> {
            override fun onSuccess(returnValue: Array<Item>) { result.complete(returnValue) }
            // The AssertionError message is the numeric error code as text, which
            // createListsAndDeletesRecentFiles compares against INVALID_ACCOUNT.
            override fun onError(errorCode: ErrorCode) { result.completeExceptionally(AssertionError(errorCode.code)) }
        })
    }

    private fun itemCallback(result: CompletableFuture<Pair<Item, Version>>) = object : Callback2<Item, Version> {
        override fun onSuccess(item: Item, version: Version) { result.complete(item to version) }
        override fun onError(errorCode: ErrorCode) { result.completeExceptionally(AssertionError(errorCode.code)) }
    }

    /**
     * Completes with null on success and with the error code on failure, so callers compare the
     * result to null instead of catching.
     */
    private fun done(result: CompletableFuture<Int?>) = object : Callback0 {
        override fun onSuccess() { result.complete(null) }
        override fun onError(errorCode: ErrorCode) { result.complete(errorCode.code) }
    }

    @Test
    fun createListsAndDeletesRecentFiles() {
        // The item's remote id and the version's "id" metadata both come from the "remote_id"
        // entry of the opened-file metadata.
        val (created, version) = answer { provider.create(account, root, "plan.dwg", "", opened("plan.dwg", 1_000_000), itemCallback(it)) { _, _ -> } }
        assertEquals("id:plan.dwg", created.remoteId)
        assertEquals("id:plan.dwg", version.metadata["id"])
        assertEquals(listOf("plan.dwg"), list().map { it.name })

        assertEquals(null, answer<Int?> { provider.deleteItem(account, list()[0], hashMapOf(), done(it)) })
        assertEquals(0, list().size)
        // An empty connection map has no account id, so listing is refused; the
        // ExecutionException's cause carries the code as its message.
        val refused = runCatching { list(hashMapOf()) }.exceptionOrNull()?.cause?.message
        assertEquals(RecentFileProviderErrorCode.INVALID_ACCOUNT.code.toString(), refused)
    }

    @Test
    fun downloadKeepsTheNewerRecordWhichUploadSends() {
        val record = File(RuntimeEnvironment.getApplication().cacheDir, "plan.recent").path
        val newer = Item("plan.dwg", "id:plan.dwg", false, 0L, 3L, opened("plan.dwg", 2_000_000))
        val older = Item("old.dwg", "id:old.dwg", false, 0L, 3L, opened("old.dwg", 1_000_000))
        // Newer record (access time 2,000,000) is downloaded first, then the older one (1,000,000)
        // to the same path; the file must keep the newer.
        assertEquals(null, answer<Int?> { provider.download(account, newer, Version("1", 0L, hashMapOf()), record, hashMapOf(), done(it)) })
        assertEquals(null, answer<Int?> { provider.download(account, older, Version("1", 0L, hashMapOf()), record, hashMapOf(), done(it)) })

        val published = CompletableFuture<Item>()
        // Uploads with the older item, yet the kept record wins: the result is "plan.dwg" with
        // access time 2000000.
        val (item, version) = answer { provider.upload(account, older, Version("1", 0L, hashMapOf()), Version("2", 0L, hashMapOf()), record, hashMapOf(),
            itemCallback(it), InfoCallback2<Item, Version> { sent, _ -> published.complete(sent) }) }
        assertEquals("plan.dwg", item.name)
        assertEquals("2000000", item.metadata["access_time"])
        assertEquals("id:plan.dwg", version.metadata["id"])
        // The info callback must publish the same item the main callback returned.
        assertEquals(item, published.get(1, TimeUnit.SECONDS))
        // Only "plan.dwg" is on the server: "old.dwg" was never sent, because the download kept
        // the newer record.
        assertEquals(listOf("plan.dwg"), list().map { it.name })
    }
}
