package app.filebrowser

import androidx.lifecycle.viewModelScope
import app.analytics.ValueFlagEvent
import app.result.Result
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import java.io.File
import kotlinx.coroutines.launch

/**
 * Copies the item passed as ITEM into its folder (PARENT) under the entered name, keeping the
 * file's EXTENSION; an existing name is not overwritten (both copies stay). A failure is reported
 * through the parent's item view model.
 */
class DuplicateItemDialogFragment : NameBottomSheet() {

    override fun onNameSubmitted(name: String) {
        val args = requireArguments()
        val item = args.getParcelable<CloudStorageItem>("ITEM") ?: return
        val parent = args.getParcelable<CloudStorageItem>("PARENT") ?: return
        val newName = name + args.getString("EXTENSION").orEmpty()
        val model = viewModel.value
        model.viewModelScope.launch {
            val repository = model.fileRepository
            val folder = repository.getLocalFolder(item)
            val copied = if (folder is Result.Success) {
                repository.copyItem(
                    parent, newName, File(folder.value, item.name).path,
                    CloudStorage.NameCollisionPolicy.DUPLICATE, emptyMap()
                )
            } else {
                folder
            }
            if (copied is Result.Failure) {
                model.selectedItem.postValue(ValueFlagEvent(R.string.error_general))
            }
        }
        dismiss()
    }

    companion object
}
