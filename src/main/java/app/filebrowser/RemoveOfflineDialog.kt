/*
 * Shows a confirmation dialog for removing an item's offline copy, with the message worded by
 * whether that item is already synced. The item comes from the "ITEM" argument. onAttach looks up
 * the sync listener from the application component before onCreateDialog reads it, an order the
 * fragment lifecycle provides. The positive button hands the item to LayerDialogClickListener with
 * code 6, and the negative button only closes the dialog.
 */
package app.filebrowser

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import app.cloud2.SyncAnalyticsListener
import app.cloud.ui.CloudSourcesViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.layers.LayerDialogClickListener

class RemoveOfflineDialog : DialogFragment() {

    /** The file manager's (the folder screen it is shown from sits in the file manager). */
    val viewModel: CloudSourcesViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })
    /**
     * Assigned only in onAttach. Reading it earlier throws an uninitialized-property exception.
     */
    lateinit var syncManager: SyncAnalyticsListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws when no arguments were set. The cast throws if "ITEM" is missing
        // or is not a CloudStorageItem.
        val item = (requireArguments().get("ITEM") as CloudStorageItem)

        // Only SYNCED picks the synced wording. Every other item state gets the unsynced message.
        val message: Int =
            if (syncManager.getItemState(item) == CloudStorage.ItemState.SYNCED) {
                R.string.remove_offline_message_synced
            } else {
                R.string.remove_offline_message_unsynced
            }

        return DialogBuilder(requireContext()).apply {
            this.setTitle(R.string.remove_offline_title)
            this.setMessage(message)
            this.setPositiveButton(
                R.string.remove_offline_positive_action,
                LayerDialogClickListener(this@RemoveOfflineDialog, 6, item)
            )
            this.setNegativeButton(
                R.string.remove_offline_negative_action,
                null as DialogInterface.OnClickListener?
            )
        }.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = requireActivity().application
        // The application must be an AutocadApplication, and serviceComponent must be non-null, or
        // this throws. The tracker obtained is cast to SyncAnalyticsListener.
        syncManager = (application as AutocadApplication).component
            .serviceHolder
            .serviceComponent!!
            .analyticsTracker.get() as SyncAnalyticsListener
    }

    companion object
}
