package app.box

import com.evrinex.autocad.crosscloudfs.box.BoxProvider
import com.evrinex.autocad.crosscloudfs.box.toItems
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.box.sdk.BoxAPIConnection

/**
 * Searches the account's items by name for [query] and delivers the matches in a single
 * [Callback1.onSuccess], or the failure through [Callback1.onError].
 */
internal suspend fun fetchChildren(
    provider: BoxProvider,
    callback: Callback1<Array<Item>>,
    query: String,
    childPaths: Array<String>?,
    includeFiles: Boolean,
    includeFolders: Boolean,
    connection: BoxAPIConnection,
) {
    try {
        // The include flags and child paths go to BoxSearchTask unchanged, and filtering is left
        // to it.
        val childItems = provider.runOnIoDispatcher(
            BoxSearchTask(
                query,
                childPaths,
                includeFiles,
                includeFolders,
                connection,
            ),
        )
        // A null result throws here and reaches onError, so an empty list is never delivered in
        // its place.
        callback.onSuccess(
            childItems!!.toItems(),
        )
    } catch (e: Exception) {
        // Exceptions thrown by onSuccess itself are also caught here and reported as errors.
        callback.onError(BoxProvider.toCategorizedError(e))
    }
}
