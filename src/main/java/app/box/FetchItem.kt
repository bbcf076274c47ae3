/*
 * Renames a Box item on the IO dispatcher through BoxItemRenamer and reports the result, converted
 * to an Item, through the callback.
 */
package app.box

import com.evrinex.autocad.crosscloudfs.box.BoxProvider
import com.evrinex.autocad.crosscloudfs.box.toItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.box.sdk.BoxAPIConnection

internal suspend fun fetchItem(
    provider: BoxProvider,
    callback: Callback1<Item>,
    item: Item,
    connection: BoxAPIConnection,
    fileIdPreNormalize: String,
) {
    try {
        val result = provider.runOnIoDispatcher(
            BoxItemRenamer(item, connection, fileIdPreNormalize),
        )
        // A null result fails the !! and is reported as an error.
        callback.onSuccess(result!!.toItem())
    } catch (e: Exception) {
        // Every failure, including the null one, reaches onError as a categorized error.
        callback.onError(BoxProvider.toCategorizedError(e))
    }
}
