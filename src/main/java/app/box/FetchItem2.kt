/*
 * Fetches one Box item by itemId through runOnIoDispatcher, converts it with toItem and passes it
 * to callback. Any exception, including one from the conversion, reaches callback.onError as a
 * categorized error.
 */
package app.box

import com.evrinex.autocad.crosscloudfs.box.BoxProvider
import com.evrinex.autocad.crosscloudfs.box.toItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.box.sdk.BoxAPIConnection

internal class FetchItem2(
    private val boxProvider: BoxProvider,
    private val callback: Callback1<Item>,
    private val shouldFetchParent: Boolean,
    private val api: BoxAPIConnection,
    private val itemId: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * invoke ignores the scope and delegates to run, so the object can be launched as a coroutine
     * block.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            val fetcher = BoxItemInfoFetcher(shouldFetchParent, api, itemId)
            val itemInfo = boxProvider.runOnIoDispatcher(fetcher)
            callback.onSuccess(itemInfo.toItem())
        } catch (e: Exception) {
            callback.onError(BoxProvider.toCategorizedError(e))
        }
    }
}
