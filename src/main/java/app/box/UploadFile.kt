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

/**
 * Uploads [file]'s bytes as a new version of the Box file described by
 * [item], then re-fetches the file's info and publishes the mapped
 * (item, version) through both [infoCallback] and [callback].
 *
 * [InfoCallback2.onPublish] is called first, then the terminal
 * [Callback2.onSuccess].
 */
internal suspend fun uploadFile(
    file: File,
    provider: BoxProvider,
    infoCallback: InfoCallback2<Item, Version>,
    callback: Callback2<Item, Version>,
    connection: BoxAPIConnection,
    item: Item,
) {
    val fis = try {
        FileInputStream(file)
    } catch (e: Exception) {
        // Could not open the source file - nothing was uploaded.
        callback.onError(BoxProvider.toCategorizedError(e))
        return
    }
    // The outer try exists so the finally closes fis on every path, including the early return
    // after an upload failure.
    try {
        try {
            provider.runOnIoDispatcher(
                BoxUploadNewVersionTask(connection, item, fis, file, callback),
            )
        } catch (e: Exception) {
            callback.onError(BoxProvider.toCategorizedError(e))
            // Skips the info re-fetch after a failed upload, and the finally still runs.
            return
        }
        // Re-fetch the file info after the new version is committed and
        // publish the mapped (Item, Version) pair.
        try {
            val fileInfo = provider.runOnIoDispatcher(
                BoxFileInfoTask(connection, item),
            )
            // A null file info throws here and is reported through onError.
            val publishedItem =
                fileInfo!!.toItem()
            val publishedVersion =
                fileInfo.toVersion()
            // onPublish runs before onSuccess, so an exception from it skips onSuccess and goes to
            // onError.
            infoCallback.onPublish(publishedItem, publishedVersion)
            // An exception thrown by onSuccess is caught below, so callback can see onSuccess
            // followed by onError.
            callback.onSuccess(publishedItem, publishedVersion)
        } catch (e: Exception) {
            callback.onError(BoxProvider.toCategorizedError(e))
        }
    } finally {
        // The stream is closed on every path; close failures are ignored.
        try {
            fis.close()
        } catch (_: Exception) {
        }
    }
}
