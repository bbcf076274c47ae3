package app.cloud2

import app.xrefs.StorageResultCallback
import kotlin.coroutines.suspendCoroutine

class RemoteItemLookup(
    private val source: CloudStorageManager,
    val accountName: String,
    val folderName: String,
    val refresh: Boolean,
    private val mode: Int,
) {
    /**
     * Mode 0 looks the item up by its remote id. Any other mode asks the server for its parent.
     * Each call gets a pair of callbacks built on the same continuation.
     */
    suspend operator fun invoke(): Any? = suspendCoroutine { continuation ->
        val target = source.storage

        if (mode == 0) {
            target.getItemByRemoteId(
                accountName, folderName, refresh,
                emptyMap(),
                StorageResultCallback(continuation, 14),
                StorageResultCallback(continuation, 15)
            )
        } else {
            target.getParentItemFromServer(
                accountName, folderName, refresh,
                emptyMap(),
                StorageResultCallback(continuation, 18),
                StorageResultCallback(continuation, 19)
            )
        }
    }
}
