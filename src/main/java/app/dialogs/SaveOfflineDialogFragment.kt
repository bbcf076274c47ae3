/*
 * Shows an offline save error with a choice to go back or try again. Retrying calls save on the
 * activity-scoped DrawingViewModel with the SaveTrigger taken from the arguments.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.cloud2.SaveTrigger
import app.drawing.DrawingViewModel
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class SaveOfflineDialogFragment : DialogFragment() {
    val viewModel: DrawingViewModel by viewModels(ownerProducer = { requireActivity() })
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as AutocadApplication)
            .component
            .serviceHolder
            .serviceComponent
            ?: activity?.finish()
    }

    companion object {
        private const val SAVE_TRIGGER_KEY = "SAVE_TRIGGER_KEY"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing trigger throws IllegalStateException before any dialog is built.
        val trigger = requireArguments().getParcelable<SaveTrigger>(
            SAVE_TRIGGER_KEY
        ) ?: throw IllegalStateException("Invalid save trigger type")

        // The back button has a null listener, so it only closes the dialog; try again also closes
        // it and reruns save with the same trigger.
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.error_save_sharelink_offline_title)
            .setMessage(R.string.error_save_sharelink_offline_message)
            .setPositiveButton(R.string.error_save_sharelink_offline_back, null)
            .setNegativeButton(R.string.error_save_sharelink_offline_try_again) { _, _ ->
                viewModel.save(trigger)
            }

        return builder.create()
    }
}
