/*
 * Asks the user to confirm disconnecting one cloud source, and on confirmation hands it to the
 * parent fragment's shared view model to unlink. The source travels as a parcelable argument
 * written by newInstance and read back in onCreateDialog. The dialog cannot be dismissed by back
 * press or an outside tap, so it closes only through its buttons.
 */
package app.cloud.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.ui3.CloudItemUtils
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R

class DisconnectDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(source: CloudStorageItem): DisconnectDialogFragment {
            val f = DisconnectDialogFragment()
            f.arguments = Bundle().apply {
                // The key must match the one onCreateDialog reads, or the non-null assertion there
                // throws when the dialog is built.
                putParcelable("SOURCE", source)
            }
            return f
        }
    }

    /** The file manager's view model, which unlinks the source. */
    val viewModel: CloudSourcesViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as AutocadApplication).component
            .serviceHolder
            .serviceComponent!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set both here and on the builder below, so back press and outside taps leave the dialog
        // open.
        this.isCancelable = false
        val source = requireArguments().getParcelable<Parcelable>("SOURCE")!! as CloudStorageItem
        val alertBuilder = DialogBuilder(requireContext())
        val message = resources.getString(
            R.string.disconnect_dialog_message,
            CloudItemUtils.getProviderEnum(source).displayName()
        )
        alertBuilder.setMessage(message)
        // Dialog buttons dismiss the dialog after their listener runs, so the positive path only
        // needs to start the unlink.
        alertBuilder.setPositiveButton(
            R.string.disconnect_dialog_disconnect,
            DialogInterface.OnClickListener { _, _ ->
                viewModel.unlinkSource(source)
            })
        alertBuilder.setNegativeButton(
            R.string.disconnect_dialog_cancel,
            DialogInterface.OnClickListener { _, _ ->
                dismiss()
            })
        alertBuilder.setCancelable(false)
        return alertBuilder.create()
    }
}
