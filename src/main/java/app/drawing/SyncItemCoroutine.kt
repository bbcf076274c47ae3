package app.drawing

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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

/**
 * The two jobs above as a coroutine block for Java callers: kind 0 syncs [item], any other kind
 * opens it (the file conflict dialog opens the version picked).
 */
class SyncItemCoroutine(
    private val viewModel: DrawingViewModel,
    private val item: CloudStorageItem,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) viewModel.syncItem(item) else viewModel.runOpenCloudItem(item)
    }
}
