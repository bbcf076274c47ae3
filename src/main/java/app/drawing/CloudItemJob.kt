/*
 * Resets or loads a cloud storage item through the repository's data source on the IO dispatcher.
 * The sync variant refreshes recent items on the Main dispatcher only after the load returns.
 */
package app.drawing

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.recents.refreshRecentItems

suspend fun DrawingFileLockManager.deleteFile(cloudStorageItem: CloudStorageItem) {
    val cloudStorageManager = fileRepository.dataSource
    withContext(Dispatchers.IO) {
        cloudStorageManager.scopedResetItem(cloudStorageItem)
    }
}

suspend fun DrawingFileLockManager.syncFileAndUpdateRecents(cloudStorageItem: CloudStorageItem) {
    val cloudStorageManager = fileRepository.dataSource
    withContext(Dispatchers.IO) {
        cloudStorageManager.scopedLoadItem(cloudStorageItem)
    }
    // Runs after loading finishes, so the recents list reflects the loaded item.
    withContext(Dispatchers.Main) {
        refreshRecentItems()
    }
}
