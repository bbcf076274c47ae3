package app.drawing

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem

suspend fun DrawingViewModel.syncItem(item: CloudStorageItem) {
    val manager = recentFileManager
    // A null result counts as false, so the metadata step is skipped.
    if (manager.isUnsyncedShareLink(item) == true) {
        manager.fileRepository.updateItemMetadata(item, "is_unsynced_xref_from_share_link", false.toString())
    }
    manager.fetchServerPath(item)
    manager.prepareFile(item, true)
}

suspend fun DrawingViewModel.runOpenCloudItem(item: CloudStorageItem) {
    openCloudItem(item)
}
