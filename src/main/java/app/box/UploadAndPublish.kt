/*
 * Uploads file under fileName using item, then fetches info for the uploaded file and reports it
 * twice: first to publishCallback as remote id and version id, then to callback as Item and
 * Version. Both Box calls run in order through runOnIoDispatcher, and any exception reaches
 * callback.onError.
 */
package app.box

import com.evrinex.autocad.crosscloudfs.box.BoxProvider
import com.evrinex.autocad.crosscloudfs.box.toItem
import com.evrinex.autocad.crosscloudfs.box.toVersion
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.box.sdk.BoxAPIConnection
import java.io.File
import java.io.FileInputStream

internal class UploadAndPublish(
    private val file: File,
    private val boxProvider: BoxProvider,
    private val publishCallback: InfoCallback2<String, String>,
    private val callback: Callback2<Item, Version>,
    private val api: BoxAPIConnection,
    private val item: Item,
    private val fileName: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // It is declared before the try so finally can reach it. It stays null if opening the file
        // throws, and the safe call then skips close.
        var fis: FileInputStream? = null
        try {
            fis = file.inputStream()
            val folderInfo = boxProvider.runOnIoDispatcher(
                    BoxFolderUploadTask(
                        api,
                        item,
                        fis,
                        fileName,
                        file,
                        callback
                    )
                )
            val info =
                boxProvider.runOnIoDispatcher(
                    BoxFileInfoFetchTask(api, folderInfo as com.box.sdk.BoxFile.Info)
                )
            val cfsItem =
                info.toItem()
            val version =
                info.toVersion()
            publishCallback.onPublish(
                cfsItem.remoteId,
                (version.metadata["id"] as String?) ?: ""
            )
            callback.onSuccess(cfsItem, version)
        } catch (e: Exception) {
            callback.onError(BoxProvider.toCategorizedError(e))
        } finally {
            try {
                fis?.close()
            } catch (e: Exception) {
                // closing is best effort
            }
        }
    }
}
