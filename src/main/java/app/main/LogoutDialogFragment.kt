/*
 * Asks the user to confirm signing out. The message warns of unsynced files when the
 * HAS_UNSYNCED_FILE_KEY argument is true. The sign-out button hands its click to
 * DialogButtonListener, and Cancel only dismisses the dialog.
 */
package app.main

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.cloud.ui.CloudSourcesViewModel
import app.dialogs.DialogButtonListener

class LogoutDialogFragment : DialogFragment() {

    private val viewModel: CloudSourcesViewModel by viewModels()

    companion object {
        const val HAS_UNSYNCED_FILE_KEY = "HAS_UNSYNCED_FILES_KEY"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = requireActivity().application as AutocadApplication
        // Throws a NullPointerException during attach when the application has no service
        // component.
        application.component.serviceHolder.serviceComponent!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // requireArguments throws if the dialog was shown without arguments; a missing key reads
        // as false and gives the plain message.
        val messageResId = if (args.getBoolean(HAS_UNSYNCED_FILE_KEY)) {
            R.string.logout_dialog_message_unsynced
        } else {
            R.string.logout_dialog_message
        }

        val builder = MaterialAlertDialogBuilder(requireContext()).apply {
            setMessage(messageResId)
            setPositiveButton(R.string.logout_dialog_signout, DialogButtonListener(this@LogoutDialogFragment, 2))
            setNegativeButton(R.string.delete_dialog_cancel, null)
        }

        return builder.create()
    }
}
