/*
 * Asks the user to confirm switching the Google account named in the connected_account argument.
 * The positive button hands that account to the parent fragment's view model, and the negative
 * button only dismisses. onAttach must set accountManager before onCreateDialog reads it to find
 * the email.
 */
package app.cloud.ui

import app.account.AccountStore
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import app.logging.LogHelper
import app.alert.DialogBuilder
import logging.Logger

class SwitchGoogleAccountDialog : DialogFragment() {

    /** The file manager's view model (the dialog shows in its child manager), which switches the account. */
    val viewModel: CloudSourcesViewModel by viewModels(ownerProducer = { requireParentFragment() })

    lateinit var accountManager: AccountStore

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog fragment and the builder params are both set non-cancelable, so only the two
        // buttons close it.
        isCancelable = false
        // A missing argument becomes an empty string, which is still used for the email lookup and
        // the switch.
        val connectAccount = requireArguments().getString("connected_account").orEmpty()
        // When no email is found, the error is logged and the message shows an empty email.
        val accountUserEmail = accountManager.getUserEmail(connectAccount)
            ?: run {
                LogHelper.logError("Account email not found", av.c_2.a)
                ""
            }

        return with(DialogBuilder(requireContext())) {

            params.view =
                LayoutInflater.from(requireContext()).inflate(R.layout.switch_google_account_dialog_title, null)
            params.message = getString(R.string.google_dialog_message, accountUserEmail)
            params.cancelable = false

            setPositiveButton(R.string.google_dialog_switch) { _, _ ->
                viewModel.switchGoogleAccount(connectAccount)
            }

            setNegativeButton(R.string.google_dialog_cancel) { _, _ -> dismiss() }

            create()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (requireActivity().application as AutocadApplication)
            .component
            .serviceHolder
            .serviceComponent!!
        // The non-null assertion above throws if the service component was not initialized before
        // the dialog attaches.
        accountManager = component.appComponent.accountStore.get()
    }

    companion object
}
