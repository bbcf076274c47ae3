package app.filebrowser

import androidx.lifecycle.viewModelScope
import app.result.Result
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import kotlinx.coroutines.launch

/**
 * Renames the item passed as ITEM to the entered name; a file keeps its EXTENSION. A failure (a name the folder
 * already holds, which the storage refuses) shows on the folder screen (its messages).
 */
class RenameItemDialogFragment : NameBottomSheet() {

    override fun onNameSubmitted(name: String) {
        val args = requireArguments()
        val item = args.getParcelable<CloudStorageItem>("ITEM") ?: return
        val newName = name + args.getString("EXTENSION").orEmpty()
        val model = viewModel.value
        val folder = (requireParentFragment() as FolderFragment).viewModel
        model.viewModelScope.launch {
            if (model.fileRepository.renameItem(item, newName) is Result.Failure) {
                NewFileViewModel.`showMessage$default`(folder, R.string.error_general, null, 30)
            } else {
                folder.refreshItem(item)
            }
        }
        dismiss()
    }

    companion object
}
