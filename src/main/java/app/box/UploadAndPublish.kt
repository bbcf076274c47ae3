package app.box

import com.evrinex.autocad.crosscloudfs.box.BoxProvider
import com.evrinex.autocad.crosscloudfs.box.toItem
import com.evrinex.autocad.crosscloudfs.box.toVersion
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.box.sdk.BoxAPIConnection
import java.io.File
import java.io.FileInputStream

internal class UploadAndPublish(
    private val file: File,
    private val boxProvider: BoxProvider,
    private val publishCallback: InfoCallback2,
    private val callback: Callback2,
    private val api: BoxAPIConnection,
    private val item: Item,
    private val fileName: String
) {
    suspend fun run() {
        // Nullable so the finally block closes the stream only if it was opened. Opening inside
        // try sends a missing or unreadable file to callback.onError.
        var fis: FileInputStream? = null
        try {
            fis = file.inputStream()
            val folderInfo = boxProvider.runOnIoDispatcher(
                    BoxFolderUploadTask(
                        api = api,
                        item = item,
                        fis = fis,
                        fileName = fileName,
                        ingestionFile = file,
                        callback = callback
                    )
                )
            // Runs only after the upload returns and uses its result to read back the stored
            // file's info.
            val info =
                boxProvider.runOnIoDispatcher(
                    BoxFileInfoFetchTask(api, folderInfo)
                )
            val cfsItem =
                info.toItem(BoxProvider.MAPPING_DATA_BOX_TYPE)
            val version =
                info.toVersion(BoxProvider.MAPPING_DATA_BOX_TYPE)
            // Publishing happens before onSuccess. A missing or null "id" is sent as an empty
            // string, and a non-string "id" throws and goes to onError.
            publishCallback.onPublish(
                cfsItem.remoteId,
                (version.metadata["id"] as String?) ?: ""
            )
            callback.onSuccess(cfsItem, version)
        } catch (e: Exception) {
            callback.onError(BoxProvider.toCategorizedError(e))
        } finally {
            // A failed close is ignored so it cannot replace the outcome already sent to the
            // callback.
            try {
                fis?.close()
            } catch (e: Exception) {
                // closing is best effort
            }
        }
    }
}
