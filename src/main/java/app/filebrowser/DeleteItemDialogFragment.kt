package app.filebrowser

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.browser.FileBrowserViewModel
import app.injection.ComponentHolder
import app.layers.LayerDialogClickListener
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder

/**
 * Asks before the cloud item passed under "ITEM" is deleted; confirming hands it to
 * LayerDialogClickListener, which deletes it through the file browser's view model.
 */
class DeleteItemDialogFragment : DialogFragment() {
    /** Shared with the folder screen this dialog is shown from, made by the session's view-model factory. */
    val viewModel: Lazy<FileBrowserViewModel> =
        viewModels(ownerProducer = { requireParentFragment() }, factoryProducer = { ComponentHolder.component!!.buildServiceRegistry() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val item = requireArguments().get("ITEM") as CloudStorageItem
        return DialogBuilder(requireContext()).apply {
            setTitle(R.string.delete_item_title)
            setMessage(getString(R.string.delete_item_message, item.name))
            setPositiveButton(R.string.delete_dialog_delete, LayerDialogClickListener(this@DeleteItemDialogFragment, 3, item))
            setNegativeButton(R.string.delete_dialog_cancel, null as DialogInterface.OnClickListener?)
        }.create()
    }

    companion object
}
