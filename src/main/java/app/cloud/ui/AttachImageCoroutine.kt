/*
 * Copies a picked image into the cache folder and uploads it to a storage item, then fetches the
 * new version with commit parameters. The target is the given item or the ACAD360 mapping. A
 * failure at any step, or a missing target, ends with syncSources(). A full success returns
 * without calling it.
 */
package app.cloud.ui

import android.net.Uri
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import app.cloud2.FileSourceType
import app.result.Result.Failure
import app.result.Result.Success

internal suspend fun CloudSourcesViewModel.attachImage(
    imageUri: Uri,
    storageItem: CloudStorageItem?,
    sourceType: FileSourceType
) {
    // Any exception from the copy becomes null, so it takes the same early return as a null copy.
    val cacheFile = try {
        imageUri.copyToFolder(context, cacheFolder)
    } catch (e: Exception) {
        av.c_2.a.c(e)
        null
    }
    if (cacheFile == null) {
        imageUri.toString()
        syncSources()
        return
    }
    // The target falls back from storageItem to the ACAD360 mapping. If both are absent, the
    // function returns early.
    val cloudStorageItem = storageItem
        ?: when (val result = fileRepository.getMappingData("ACAD360")) {
            is Success -> result.value
            is Failure -> null
        }
        ?: run {
            cacheFile.name
            syncSources()
            return
        }
    var addedItem: CloudStorageVersion? = null
    val copyResult = fileRepository.copyItem(
        src = cloudStorageItem,
        filename = cacheFile.name,
        absolutePath = cacheFile.absolutePath,
        nameCollisionPolicy = CloudStorage.NameCollisionPolicy.RENAME,
        optionalParams = emptyMap()
    )
    // On success the version is kept in addedItem and the uploaded flag is set before
    // fetchVersion. A failed copy is passed on as uploadResult, so one Failure check covers both
    // steps.
    val uploadResult = if (copyResult is Success) {
        val version = copyResult.value as CloudStorageVersion
        addedItem = version
        prefs.setFileUploaded(true)
        // linkedMapOf keeps the parameters in this insertion order.
        val params = linkedMapOf(
            "COMMIT_SOURCE" to "Attach Image",
            "COMMIT_START_TIME" to System.currentTimeMillis().toString(),
            "DWG Fingerprint GUID" to "Unknown",
        )
        fileRepository.dataSource.fetchVersion(version, params)
    } else {
        copyResult
    }
    if (uploadResult is Failure) {
        (uploadResult.error as ErrorCode).message
        cacheFile.name
        addedItem
        syncSources()
    }
}
