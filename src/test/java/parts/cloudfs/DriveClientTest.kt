/*
 * Runs DriveClient's download and upload against an in-process drive service and checks how its
 * failures surface as AutodeskDriveException subclasses. The client is built with the server's
 * URL, an account id, and a token provider that records each account it is asked for and returns a
 * fixed bearer header. The recorded accounts show whether a job reached the point of asking for a
 * token. Files are written under a JUnit temporary folder.
 */
package parts.cloudfs

import app.checks.w_2
import com.evrinex.autocad.crosscloudfs.acaddm.Progress0Lambda
import com.evrinex.autocad.crosscloudfs.adskdrive.AutodeskDriveException
import com.evrinex.autocad.crosscloudfs.adskdrive.DriveClient
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import java.io.File
import kotlinx.coroutines.runBlocking
import loopback.adskdrive.DriveServiceServer
import loopback.adskdrive.DriveServiceServer.COLLECTION_ID
import loopback.adskdrive.DriveServiceServer.ROOT_ID
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import start.HostRunner

/** The drive client's download and upload, and its error mapping, against the loopback drive service. */
@RunWith(HostRunner::class)
class DriveClientTest {
    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var server: DriveServiceServer
    private lateinit var client: DriveClient
    /**
     * Every account id the client asks a token for, in order; an empty list means no authorised
     * request was made.
     */
    private val accountsAsked = mutableListOf<String>()

    @Before
    fun start() {
        server = DriveServiceServer()
        client = DriveClient(server.url(), "account-1") { accountId ->
            accountsAsked.add(accountId)
            mapOf("Authorization" to "Bearer drive-token")
        }
    }

    @After
    fun stop() {
        server.close()
    }

    @Test
    fun downloadsADrawingThroughItsSignedUrl() = runBlocking {
        // 50,000 bytes in a repeating pattern, so the comparison fails if any part of the file is
        // lost or misplaced.
        val content = ByteArray(50_000) { (it % 11).toByte() }
        val plan = server.addFile(ROOT_ID, "plan.dwg", content)
        val progress = mutableListOf<Double>()
        val callback = object : Callback0 {
            override fun onSuccess() {}
            override fun onError(errorCode: ErrorCode) {}
            override fun onProgress(fraction: Double) {
                progress.add(fraction)
            }
        }
        val target = File(temp.root, "plan.dwg")

        // The download reports progress through the callback wrapped in Progress0Lambda.
        client.downloadDrawing(COLLECTION_ID, plan.id, target.path, Progress0Lambda(callback, w_2(), 0))

        assertArrayEquals(content, target.readBytes())
        // The last reported fraction is exactly 1.0 once the file is complete.
        assertEquals(1.0, progress.last(), 0.0)
        // The signed-url request asked the token provider for the client's account.
        assertEquals(listOf("account-1"), accountsAsked)
    }

    @Test
    fun uploadsANewFileIntoAFolder() = runBlocking {
        val docs = server.addFolder(ROOT_ID, "Docs")
        // A 300,000-byte local file to upload.
        val local = temp.newFile("site.dwg").apply { writeBytes(ByteArray(300_000) { (it % 5).toByte() }) }
        // Keeps only the last (sent, total) pair that the upload reports.
        var lastProgress = 0L to 0L

        val item = client.uploadFile(COLLECTION_ID, docs.id, "site.dwg", local.path) { sent, total ->
            lastProgress = sent to total
        }

        assertEquals("site.dwg", item!!.name)
        assertArrayEquals(local.readBytes(), server.child(docs.id, "site.dwg").content)
        // The final report has sent equal to total, and both equal the file's size.
        assertEquals(300_000L to 300_000L, lastProgress)
    }

    @Test
    fun failuresBecomeDriveExceptions() = runBlocking {
        // A missing local file is refused before any request.
        try {
            client.uploadFile(COLLECTION_ID, ROOT_ID, "gone.dwg", File(temp.root, "gone.dwg").path) { _, _ -> }
            fail()
        } catch (e: AutodeskDriveException.InvalidParamException) {
        }
        // No token was asked, so the missing file was caught before any request.
        assertEquals(emptyList<String>(), accountsAsked)
        // An item the service doesn't have answers 404, kept as the exception's code, and nothing
        // is written where the download was to go.
        val target = File(temp.root, "missing.dwg")
        try {
            // An id the server holds no item for.
            client.downloadDrawing(COLLECTION_ID, "I404", target.path, Progress0Lambda(object : Callback0 {
                override fun onSuccess() {}
                override fun onError(errorCode: ErrorCode) {}
            }, w_2(), 0))
            fail()
        } catch (e: AutodeskDriveException.HttpException) {
            assertEquals(404, e.code)
        }
        // The failed download leaves no file at the target path.
        assertFalse(target.exists())
    }
}
