package app.box

import com.evrinex.autocad.crosscloudfs.box.BoxProvider
import com.evrinex.autocad.crosscloudfs.box.toItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.box.sdk.BoxAPIConnection

/**
 * Runs [BoxCopyFileTask] for [fileInfo], [parentFolderForType] and
 * [newFileName], then maps the resulting file to an [Item] and publishes it
 * via [Callback1.onSuccess], or the failure via [Callback1.onError].
 */
internal suspend fun moveItem(
    provider: BoxProvider,
    callback: Callback1<Item>,
    connection: BoxAPIConnection,
    fileInfo: Item,
    parentFolderForType: Item,
    newFileName: String,
) {
    try {
        // The task gets the source item, the target parent and the new name, and returns the
        // resulting file.
        val movedFileInfo = provider.runOnIoDispatcher(
            BoxCopyFileTask(
                connection,
                fileInfo,
                parentFolderForType,
                newFileName,
            ),
        )
        // A null task result throws at the non-null assertion and is reported through onError
        // instead.
        callback.onSuccess(
            movedFileInfo!!.toItem(),
        )
    } catch (e: Exception) {
        // Exceptions from onSuccess are caught too, so callback may receive onSuccess and then
        // onError.
        callback.onError(BoxProvider.toCategorizedError(e))
    }
}
