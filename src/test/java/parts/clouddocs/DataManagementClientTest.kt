/*
 * Runs DataManagementClient against the loopback DataManagementServer, which each test starts
 * fresh, and stages files in a temp directory that is removed afterwards. The helpers build on one
 * another: local writes bytes to a temp file, upload sends that file through uploadLocalFile and
 * returns the primary id from the id callback, names lists a folder's entry names, and failure
 * returns what a block throws. Each test checks an operation through the client and, for file
 * content, directly on the server.
 */
package parts.clouddocs

import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.AcadDMException
import com.evrinex.autocad.services.common.Environment
import com.evrinex.autocad.services.dm.DataManagementClient
import com.evrinex.autocad.services.dm.internal.data.FileSystemEntries
import com.evrinex.autocad.services.dm.internal.data.FileSystemEntry
import com.google.gson.Gson
import dm.types.ConflictPolicy
import dm.types.FileOrigin
import okhttp3.OkHttpClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import servers.DataManagementServer
import java.io.File
import start.HostRunner

/** The data-management client (the cloud drawings' folders, files and versions) against the loopback service. */
@RunWith(HostRunner::class)
class DataManagementClientTest {
    private lateinit var server: DataManagementServer
    private lateinit var client: DataManagementClient
    private lateinit var dir: File
    /**
     * The client takes folder ids as strings, so the server's root id is kept in that form.
     */
    private val root = DataManagementServer.ROOT_ID.toString()

    @Before
    fun setUp() {
        server = DataManagementServer.start()
        client = DataManagementClient(Environment.PRODUCTION.acadEndpoint, OkHttpClient(), Gson())
        dir = kotlin.io.path.createTempDirectory("dmtest").toFile()
    }

    @After
    fun tearDown() {
        server.close()
        // Deleting the temp directory after the server closes clears every staged and downloaded
        // file before the next test.
        dir.deleteRecursively()
    }

    /**
     * Returns the path rather than the File, because the client takes local paths as strings.
     */
    private fun local(name: String, bytes: ByteArray) = File(dir, name).also { it.writeBytes(bytes) }.path

    private suspend fun upload(name: String, bytes: ByteArray, folder: String = root,
                               policy: ConflictPolicy = ConflictPolicy.Fail): String {
        // The ids come only through the callback; the !! below fails the test with a
        // NullPointerException if uploadLocalFile returns without calling it.
        var ids: Pair<String, String>? = null
        client.uploadLocalFile(name, folder, local(name, bytes), policy, FileOrigin.Created,
            { primary, version -> ids = primary to version }, { _, _ -> })
        return ids!!.first
    }

    private suspend fun names(folder: String) =
        (client.listFolder(folder, false) as FileSystemEntries).fileSystemEntries.map { it.name }

    /**
     * Returns the exception the block throws. The fail after the try runs only when the block
     * returns normally, and the throw lets the Exception return type check, because fail is a Java
     * method not typed as Nothing.
     */
    private suspend fun failure(block: suspend () -> Unit): Exception {
        try {
            block()
        } catch (e: Exception) {
            return e
        }
        fail("no exception")
        throw AssertionError()
    }

    @Test
    fun uploadedDrawingIsListedAndDownloadsWithItsBytes() = runBlocking {
        val bytes = "AC1032 plan".toByteArray()
        var progress = 0L
        var ids: Pair<String, String>? = null
        client.uploadLocalFile("plan.dwg", root, local("plan.dwg", bytes), ConflictPolicy.Fail, FileOrigin.Uploaded,
            { primary, version -> ids = primary to version }, { written, _ -> progress = written })
        // The progress callback's first argument is the byte count written so far, so its last
        // value equals the file size: 11 bytes for "AC1032 plan".
        assertEquals(bytes.size.toLong(), progress)
        assertEquals(listOf("plan.dwg"), names(root))
        val info = client.getFile(ids!!.first) as FileSystemEntry
        // An upload with FileOrigin.Uploaded is reported back by the service as the origin string
        // UPLOADED_TO_ACAD360.
        assertEquals("UPLOADED_TO_ACAD360", info.fileOrigin)

        val target = File(dir, "copy.dwg")
        // Passing true asks for the raw download, which fetches the bytes without the poll used in
        // the next test.
        client.downloadFile(ids!!.first, true, target.path) { _, _ -> }
        assertArrayEquals(bytes, target.readBytes())
    }

    @Test
    fun downloadWithoutUrlPollsForIt() = runBlocking {
        val id = upload("plan.dwg", byteArrayOf(1, 2, 3))
        val target = File(dir, "polled.dwg")
        // Not raw: the service answers with a download id and the url comes through a poll.
        client.downloadFile(id, false, target.path) { _, _ -> }
        assertArrayEquals(byteArrayOf(1, 2, 3), target.readBytes())
    }

    @Test
    fun foldersAreCreatedRenamedAndDeletedWithTheirContent() = runBlocking {
        // createFolder returns the new folder's id as a string, which later calls take as the
        // folder argument.
        val folder = client.createFolder("plans", root)
        upload("a.dwg", byteArrayOf(1), folder)
        client.renameFolder(folder, "sheets")
        assertEquals("sheets", (client.getFolder(folder) as FileSystemEntry).name)
        // Renaming changes only the name: the same id still finds the folder and its file.
        assertEquals(listOf("a.dwg"), names(folder))

        client.deleteFolder(folder)
        // Deleting the folder removes the file inside it too, leaving the root empty.
        assertEquals(emptyList<String>(), names(root))
    }

    @Test
    fun filesAreRenamedMovedCopiedAndDeleted() = runBlocking {
        val folder = client.createFolder("plans", root)
        val id = upload("a.dwg", byteArrayOf(7))
        client.renameFile(id, "b.dwg")
        client.moveFile(id, folder)
        assertEquals(listOf("plans"), names(root))
        assertEquals(listOf("b.dwg"), names(folder))

        // copyFile takes the target folder, the new name and the source id, and returns the copy's
        // id; reading its bytes on the server shows the content came with it.
        val copy = client.copyFile(root, "c.dwg", id)
        assertArrayEquals(byteArrayOf(7), server.content(copy.toLong()))
        client.deleteFile(id)
        // The root then holds the folder and the copy, and the folder is empty, since the moved
        // file was deleted.
        assertEquals(listOf("plans", "c.dwg"), names(root))
        assertEquals(emptyList<String>(), names(folder))
    }

    @Test
    fun newVersionBecomesTheLatest() = runBlocking {
        val id = upload("a.dwg", byteArrayOf(1))
        var version: String? = null
        client.uploadFileByPath(id, local("a2.dwg", byteArrayOf(2, 2)), FileOrigin.Created,
            { _, v -> version = v }, { _, _ -> })
        // The version id given to the callback is the file's latest version, and the upload
        // replaces a.dwg's content instead of adding a second entry.
        assertEquals(version, (client.getLatestVersion(id) as FileSystemEntry).versionId.toString())
        assertArrayEquals(byteArrayOf(2, 2), server.content(id.toLong()))
        assertEquals(listOf("a.dwg"), names(root))
    }

    @Test
    fun nonzeroResultCodesAndHttpErrorsBecomeTheOperationsException() = runBlocking {
        client.createFolder("plans", root)
        // the service refuses a second folder of that name with a nonzero code
        val dup = failure { client.createFolder("plans", root) }
        assertTrue(dup is AcadDMException.CreateFolderException)
        // The operation's own exception wraps the cause: a nonzero result code becomes
        // OperationFailedException, and an HTTP error becomes HttpException with its status.
        assertTrue(dup.cause is AcadServicesException.OperationFailedException)
        // an unknown file is an HTTP error that keeps its status
        val missing = failure { client.getFile("999") }
        assertTrue(missing is AcadDMException.GetFileException)
        assertEquals(404, (missing.cause as AcadServicesException.HttpException).statusCode)
    }

    @Test
    fun uploadConflictsFollowThePolicy() = runBlocking {
        val id = upload("a.dwg", byteArrayOf(1))
        // With ConflictPolicy.Fail, a second upload of the same name is refused at the prepare
        // step with a 409, and the first content stays.
        val refused = failure { upload("a.dwg", byteArrayOf(2)) }
        assertTrue(refused is AcadDMException.PrepareUploadException)
        assertEquals(409, (refused.cause as AcadServicesException.HttpException).statusCode)
        assertArrayEquals(byteArrayOf(1), server.content(id.toLong()))

        // Overwrite keeps the existing file's id and replaces its bytes.
        assertEquals(id, upload("a.dwg", byteArrayOf(2), policy = ConflictPolicy.Overwrite))
        assertArrayEquals(byteArrayOf(2), server.content(id.toLong()))
    }

    @Test
    fun badLocalInputsFailBeforeAnythingIsSent() = runBlocking {
        // A local path with no file behind it becomes InvalidParamException wrapped in
        // PrepareUploadException.
        val missing = failure { client.uploadLocalFile("none.dwg", root, File(dir, "none.dwg").path,
            ConflictPolicy.Fail, FileOrigin.Created, { _, _ -> }, { _, _ -> }) }
        assertTrue(missing is AcadDMException.PrepareUploadException)
        assertTrue(missing.cause is AcadServicesException.InvalidParamException)

        // rawUpload refuses the method given as "put" with InvalidParamException wrapped in
        // RawUploadException.
        val method = failure { client.rawUpload(server.url() + "raw/upload/1", File(local("x.dwg", byteArrayOf(1))),
            emptyMap(), "put") { _, _ -> } }
        assertTrue(method is AcadDMException.RawUploadException)
        assertTrue(method.cause is AcadServicesException.InvalidParamException)

        // an existing target is never overwritten by a download
        val id = upload("a.dwg", byteArrayOf(5))
        val existing = local("here.dwg", byteArrayOf(9))
        val clash = failure { client.downloadFile(id, true, existing) { _, _ -> } }
        assertTrue(clash is AcadDMException.RawDownloadException)
        assertTrue(clash.cause is AcadServicesException.FileSystemException)
        // The existing target still holds its byte 9, so the clash is caught before anything is
        // written.
        assertArrayEquals(byteArrayOf(9), File(existing).readBytes())
    }
}
