/*
 * Shows a non-cancelable dialog that offers to reverify a failed subscription purchase. onAttach
 * first fetches the analytics reporter. onCreateDialog then uses it to log the dialog view with
 * the error and plan type arguments before building the dialog. Each button sends one event to a
 * PricingViewModel scoped to this dialog fragment.
 */
package subscription

import android.os.Bundle
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsReporter
import app.pricing.PricingViewModel
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ReverificationDialogFragment : DialogFragment() {

    private val viewModel: PricingViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set on the fragment as well as on the builder below, so neither a back press nor an
        // outside touch dismisses the dialog; the user must pick a button.
        isCancelable = false;
        // Missing arguments are logged as "Unknown" rather than failing.
        val errorTypeArg = requireArguments().getString(ERROR_TYPE_ARG) ?: "Unknown"
        val planTypeArg = requireArguments().getString(PLAN_TYPE_ARG) ?: "Unknown"
        analyticsManager.reportViewLoad(
            R.string.event_key_dialog_subscription_failed,
            AnalyticsEnums.viewType.dialog,
            linkedMapOf(
                "Error Type" to errorTypeArg,
                "Plan Type" to planTypeArg
            )
        )
        // Inflated with a null parent because the dialog does not exist yet; setView attaches it.
        val reverificationView =
            LayoutInflater.from(requireContext()).inflate(R.layout.reverification_dialog, null)
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext()).apply {
            setView(reverificationView)
            setCancelable(false)
            // Alert dialog buttons also dismiss the dialog after their handler runs.
            setPositiveButton(R.string.reverification_confirm) { dialog, which ->
                viewModel.handleEvent(PricingViewEvent.ReverifyPurchase)
            }
            setNegativeButton(R.string.reverification_dismiss) { dialog, which ->
                viewModel.handleEvent(PricingViewEvent.CloseButtonClicked)
            }
        }
        return dialogBuilder.create()
    }

    /**
     * The fragment lifecycle runs this before onCreateDialog, so analyticsManager is set by the
     * time it is read there; the !! throws if serviceComponent is null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolve the analytics manager from the application's dependency graph
        val fragmentComponent = (requireActivity().application as AutocadApplication)
            .component
            .serviceHolder
            .serviceComponent!!
        analyticsManager = fragmentComponent.appComponent.analyticsProvider.get()
    }

    lateinit var analyticsManager: AnalyticsReporter

    companion object {
        /**
         * Their values become the "Error Type" and "Plan Type" analytics attributes.
         */
        const val ERROR_TYPE_ARG = "ERROR_TYPE_ARG"
        const val PLAN_TYPE_ARG = "PLAN_TYPE_ARG"
    }
}
