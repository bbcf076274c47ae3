package filepicker

import android.os.Bundle
import app.analytics.ValueFlagEvent
import app.cloud2.NavigateUpEvent
import app.cloud2.message
import app.filebrowser.PreviewMode
import app.result.Result.Failure
import app.result.Result.Success
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem

/**
 * Opens the picker where its arguments ask: with a FILE_EXTRA item, in the folder that holds it
 * (the folder the item is moved out of); without one, or when that folder can't be found, on the
 * list of sources.
 */
suspend fun FilePickerViewModel.openSources(args: Bundle) {
    loading = true
    previewMode = args.getParcelable<PreviewMode>("PREVIEW_MODE_EXTRA")!!
    val item = args.getParcelable<CloudStorageItem>("FILE_EXTRA")
    sourceEvents.j(ValueFlagEvent(item))
    val parent = item?.let {
        when (val result = fileRepository.dataSource.fetchParentItem(it)) {
            is Success -> result.value
            is Failure -> {
                av.c_2.a.c(IllegalStateException(result.error.message))
                null
            }
        }
    }
    if (parent == null) {
        folderEvents.j(ValueFlagEvent(NavigateUpEvent()))
    } else {
        currentFolder = parent
        folderStack.push(parent)
        sourcesEvents.j(ValueFlagEvent(parent))
    }
    loading = false
}

/** The folder on top of the stack is the one picked. */
fun FilePickerViewModel.loadFolder() {
    if (folderStack.isNotEmpty()) {
        itemSelectedEvents.m(ValueFlagEvent(folderStack.peek()))
    }
}

/** Lists the current folder's items into [FilePickerViewModel.items]; a failed listing is only logged. */
suspend fun FilePickerViewModel.loadItems() {
    val folder = currentFolder ?: return
    when (val result = fileRepository.dataSource.fetchFolderContents(folder)) {
        is Success -> items.j(result.value.toList())
        is Failure -> av.c_2.a.c(IllegalStateException(result.error.message))
    }
}
