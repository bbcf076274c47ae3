/*
 * Maps each ItemOperation onto one storage call for a single item, bridging the storage's success
 * and failure callbacks into a suspend Result. The payload type depends on the operation, which is
 * why the result is Result<Any?>, so callers must know which type to expect for the operation they
 * pass. Only LATEST_VERSION checks connectivity before calling storage.
 */
package app.cloud2

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.result.Result
import app.cloud2.CloudErrorCode as OfflineVersionError

internal suspend fun CloudStorageManager.ItemOperationCoroutine(item: CloudStorageItem, operation: ItemOperation): Result<Any?> {
    return when (operation) {
        // On success, deletion returns the input item itself and ignores the callback value;
        // UNLOCK does the same.
        ItemOperation.DELETE -> suspendCoroutine { cont ->
            storage.deleteItem(item, {
                cont.resume(Result.Success(item))
            }, {
                cont.resume(Result.Failure(it))
            })
        }
        ItemOperation.LATEST_VERSION -> {
            // When online, the server is asked; when offline, the answer comes from locally stored
            // versions, and the success value is then the local path of the newest one.
            if (this.connectivityMonitor.connected) {
                suspendCoroutine<Result<Any?>> { cont ->
                    storage.latestVersion(item, {
                        cont.resume(Result.Success(it))
                    }, {
                        cont.resume(Result.Failure(it))
                    })
                }
            } else {
                val latestOfflineVersion = storage.getLatestOfflineVersion(item)
                if (latestOfflineVersion != null) {
                    Result.Success(latestOfflineVersion.localPath)
                } else {
                    // When no offline version exists at all, the result is a Failure built through
                    // the aliased error-code type.
                    Result.Failure(OfflineVersionError(0))
                }
            }
        }
        // The success value is whatever server path the storage reports for the item.
        ItemOperation.ITEM_PATH -> suspendCoroutine { cont ->
            this.storage.getItemServerPath(item, {
                cont.resume(Result.Success(it))
            }, {
                cont.resume(Result.Failure(it))
            })
        }
        // Unlike LATEST_VERSION, this always queries storage, even when there is no connectivity.
        ItemOperation.LATEST_VERSION2 -> suspendCoroutine { cont ->
            this.storage.latestVersion(item, {
                cont.resume(Result.Success(it))
            }, {
                cont.resume(Result.Failure(it))
            })
        }
        ItemOperation.FOLDER -> suspendCoroutine { cont ->
            this.storage.listFolder(item, {
                cont.resume(Result.Success(it))
            }, {
                cont.resume(Result.Failure(it))
            })
        }
        ItemOperation.VERSIONS -> suspendCoroutine { cont ->
            this.storage.listOfflineVersions(item, {
                cont.resume(Result.Success(it))
            }, {
                cont.resume(Result.Failure(it))
            })
        }
        ItemOperation.LOCK -> suspendCoroutine { cont ->
            this.storage.lockItem(item, {
                cont.resume(Result.Success(it))
            }, {
                cont.resume(Result.Failure(it))
            })
        }
        ItemOperation.UNLOCK -> suspendCoroutine { cont ->
            this.storage.unlockItem(item, {
                cont.resume(Result.Success(item))
            }, {
                cont.resume(Result.Failure(it))
            })
        }
        ItemOperation.RENAME -> suspendCoroutine { cont ->
            this.storage.updateItemInfo(item, {
                cont.resume(Result.Success(it))
            }, {
                cont.resume(Result.Failure(it))
            })
        }
    }
}
