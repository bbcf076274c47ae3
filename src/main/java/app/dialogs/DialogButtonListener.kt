package app.dialogs

import android.content.DialogInterface
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.cloud.ui.CloudSourcesViewModel
import app.cloud.ui.SessionSuspendLambda
import app.main.LogoutDialogFragment
import kotlinx.coroutines.launch

/**
 * Button of the sign-out confirmation. Kind 2 signs the user out through the dialog's
 * CloudSourcesViewModel (the sign-out body of [SessionSuspendLambda]); the dialog then closes.
 */
class DialogButtonListener(
    private val fragment: LogoutDialogFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 2) {
            // The file manager's view model: the dialog is shown in its child fragment manager.
            val viewModel = ViewModelProvider(fragment.requireParentFragment()).get(CloudSourcesViewModel::class.java)
            viewModel.viewModelScope.launch { SessionSuspendLambda(viewModel, 3).invoke(this) }
        }
        dialog?.dismiss()
    }
}
