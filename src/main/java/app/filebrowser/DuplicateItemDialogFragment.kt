package app.filebrowser

import androidx.lifecycle.viewModelScope
import app.result.Result
import app.cloud2.ItemOperation
import app.cloud2.ItemOperationCoroutine
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import com.evrinex.autocadws.R
import kotlinx.coroutines.launch

/**
 * Copies the item passed as ITEM into its folder (PARENT) on the storage under the entered name,
 * keeping the file's EXTENSION, and lists the folder again. A failure is reported on the
 * folder screen (its messages).
 */
class DuplicateItemDialogFragment : NameBottomSheet() {

    override fun onNameSubmitted(name: String) {
        val args = requireArguments()
        val item = args.getParcelable<CloudStorageItem>("ITEM") ?: return
        val parent = args.getParcelable<CloudStorageItem>("PARENT") ?: return
        val newName = name + args.getString("EXTENSION").orEmpty()
        val model = viewModel.value
        val folder = (requireParentFragment() as FolderFragment).viewModel
        model.viewModelScope.launch {
            // The storage copies the item's latest version, so a file never downloaded is copied too.
            val storage = model.fileRepository.dataSource
            val latest = storage.ItemOperationCoroutine(item, ItemOperation.LATEST_VERSION2)
            val copied = if (latest is Result.Success) storage.scopedDownloadVersion(latest.value as CloudStorageVersion, parent, newName) else latest
            if (copied is Result.Failure) {
                NewFileViewModel.`showMessage$default`(folder, R.string.error_general, null, 30)
            } else {
                folder.refreshItem(null)
            }
        }
        dismiss()
    }

    companion object
}
