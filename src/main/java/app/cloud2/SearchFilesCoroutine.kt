package app.cloud2

import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import app.xrefs.StorageResultCallback
import kotlin.coroutines.suspendCoroutine

class SearchFilesCoroutine(
    private val manager: CloudStorageManager,
    private val rootId: String,
    private val accountId: String,
    private val filter: Map<String, String>
) {
    /**
     * Searches only files with the dwg or dwgzip extension under rootId for accountId. filter is
     * passed through as given.
     */
    suspend fun search(): Any? {
        return suspendCoroutine { continuation ->

            val fileExtensions = arrayOf(
                "dwg",
                "dwgzip"
            )

            manager.storage.search(
                rootId,
                accountId,
                fileExtensions,
                CloudStorage.SearchType.FILES,
                filter,
                StorageResultCallback(continuation, 4),
                StorageResultCallback(continuation, 5)
            )

        }
    }
}
