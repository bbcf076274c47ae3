package app.filebrowser

import androidx.lifecycle.viewModelScope
import app.analytics.ValueFlagEvent
import app.result.Result
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import kotlinx.coroutines.launch

/**
 * Renames the item passed as ITEM to the entered name; a file keeps its EXTENSION. A failure is
 * reported through the parent's item view model.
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
                model.selectedItem.postValue(ValueFlagEvent(R.string.error_general))
            } else {
                folder.refreshItem(item)
            }
        }
        dismiss()
    }

    companion object
}
