/*
 * Either looks up a cloud item by remote id or asks the server for an item's parent, depending on
 * mode. It suspends until storage answers through one of two callbacks built on one continuation.
 */
package app.cloud2

import app.xrefs.StorageResultCallback
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import kotlin.coroutines.suspendCoroutine

class RemoteItemLookup(
    private val source: CloudStorageManager,
    val accountName: String,
    val folderName: String,
    val refresh: Boolean,
    private val mode: Int,
) {
    /**
     * Returns the callbacks' result untyped.
     */
    suspend operator fun invoke(): Any? = suspendCoroutine { continuation ->
        val target = source.storage

        // Only 0 selects getItemByRemoteId. Every other value of mode asks the server for the
        // parent.
        if (mode == 0) {
            target.getItemByRemoteId(
                accountName, folderName, refresh,
                emptyMap(),
                StorageResultCallback(continuation, 14) as (CloudStorageItem) -> Unit,
                StorageResultCallback(continuation, 15) as (ErrorCode) -> Unit
            )
        } else {
            target.getParentItemFromServer(
                accountName, folderName, refresh,
                emptyMap(),
                StorageResultCallback(continuation, 18) as (CloudStorageItem) -> Unit,
                StorageResultCallback(continuation, 19) as (ErrorCode) -> Unit
            )
        }
    }
}
