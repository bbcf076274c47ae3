package app.cloud2

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.result.Result

// Creates a folder named [name] inside [item], or renames [item] to [name] when [rename] is set.
internal suspend fun CloudStorageManager.CreateFolderOrRenameItem(item: CloudStorageItem, name: String, rename: Boolean): Result<CloudStorageItem> {
    // Suspends until storage calls back; either outcome is returned as a Result, never thrown.
    return suspendCoroutine { cont ->
        if (rename) {
            // Here success carries the same [item] that was passed in, not a value from storage.
            this.storage.rename(item, name, {
                cont.resume(Result.Success(item))
            }, {
                cont.resume(Result.Failure(it))
            })
        } else {
            // Here [item] is the parent folder, and success carries the new folder.
            this.storage.createFolder(item, name, {
                cont.resume(Result.Success(it))
            }, {
                cont.resume(Result.Failure(it))
            })
        }
    }
}
