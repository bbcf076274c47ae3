/*
 * Fetches Box file info for item through runOnIoDispatcher, converts it with toVersion and hands
 * the Version to callback.onSuccess. Any exception goes to callback.onError after
 * BoxProvider.toCategorizedError.
 */
package app.box

import com.evrinex.autocad.crosscloudfs.box.BoxProvider
import com.evrinex.autocad.crosscloudfs.box.toVersion
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.box.sdk.BoxAPIConnection

internal class FetchVersion(
    private val boxProvider: BoxProvider,
    private val callback: Callback1<Version>,
    private val api: BoxAPIConnection,
    private val item: Item
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            val fetchTask = BoxFileInfoFetcher(api, item)
            val info = boxProvider.runOnIoDispatcher(fetchTask)

            // A failure in toVersion reaches onError through the same catch as a fetch failure.
            val version =
                info.toVersion()
            callback.onSuccess(version)
        } catch (e: Exception) {
            callback.onError(BoxProvider.toCategorizedError(e))
        }
    }
}
