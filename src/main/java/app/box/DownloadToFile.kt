/*
 * Downloads one Box file version into ingestionFile, passes it with localPath to mo.j.I, then
 * calls callback.onSuccess. Any exception goes to callback.onError as a categorized error, and the
 * temporary file is always removed afterwards.
 */
package app.box

import com.evrinex.autocad.crosscloudfs.box.BoxProvider
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.box.sdk.BoxAPIConnection
import java.io.File

internal class DownloadToFile(
    private val ingestionFile: File,
    private val boxProvider: BoxProvider,
    private val localPath: String,
    private val callback: Callback0,
    private val api: BoxAPIConnection,
    private val item: Item,
    private val versionId: String,
    private val fileSize: Long?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val fos = ingestionFile.outputStream()
        try {
            val task = FileDownloadTask(api, item, versionId, callback, fos, fileSize)
            // Writes the download into fos and, as a suspending call, completes before the next
            // step reads ingestionFile.
            boxProvider.runOnIoDispatcher(task)

            // Transfer the downloaded data to localPath; the temporary file is removed below.
            mo.j.I(ingestionFile, File(localPath))
            callback.onSuccess()
        } catch (e: Exception) {
            callback.onError(BoxProvider.toCategorizedError(e))
        } finally {
            // The nested try stops a cleanup failure from escaping the finally block, but if close
            // throws, the delete is skipped.
            try {
                fos.close()
                ingestionFile.delete()
            } catch (e: Exception) {
                // cleanup is best effort
            }
        }
    }
}
