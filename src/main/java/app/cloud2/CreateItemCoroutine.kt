/*
 * Wraps the storage's callback-based item creation in a suspend call, so the caller gets one
 * Result carrying either the created item from the success callback or the error from the failure
 * callback.
 */
package app.cloud2

import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.result.Result

internal suspend fun CloudStorageManager.CreateItemCoroutine(item: CloudStorageItem,
                                                             name: String,
                                                             ext: String,
                                                             collisionPolicy: CloudStorage.NameCollisionPolicy,
                                                             properties: Map<String, String>): Result<CloudStorageItem> {
    // suspendCoroutine resumes on whichever callback fires first; a second resume would throw, and
    // if neither callback fires the caller stays suspended.
    return suspendCoroutine { continuation ->
        this.storage.createItem(
                item, name, ext, collisionPolicy, properties,
                {
                    continuation.resume(Result.Success(it))
                },
                {
                    continuation.resume(Result.Failure(it))
                })
    }
}
