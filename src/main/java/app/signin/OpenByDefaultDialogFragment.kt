/*
 * Shows a dialog about the open-by-default setting and reports declined outcomes to analytics. The
 * reporter comes from the application component on attach. onCreateDialog builds the dialog
 * through DialogBuilder, using the inflated binding as its view, with a title, and makes it
 * cancelable. After the first layout it sizes the flow to fit beside the spacer. Every dismissal
 * reports false unless confirmed has been set beforehand.
 */
package app.signin

import app.alert.DialogParams
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import app.analytics.AnalyticsReporter
import app.ui.binding.OpenByDefaultDialogBinding
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import app.alert.DialogBuilder

class OpenByDefaultDialogFragment : DialogFragment() {

    lateinit var analyticsManager: AnalyticsReporter
    /**
     * Read only in onDismiss; while false, any dismissal, including cancel, is reported as not
     * confirmed.
     */
    @JvmField var confirmed = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val autocadApplication = requireActivity().application as AutocadApplication
        analyticsManager = autocadApplication.component.toolRegistry.get() as AnalyticsReporter
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = OpenByDefaultDialogBinding.inflate(layoutInflater)
        val root = binding.root

        // The settings button opens the app's details page, the close button dismisses.
        binding.openSettings.setOnClickListener(DialogButtonListener(this, 0))
        binding.close.setOnClickListener(DialogButtonListener(this, 1))

        val builder = DialogBuilder(requireContext())
        val params: DialogParams = builder.params
        params.view = root
        params.title = getString(R.string.open_by_default_header)
        params.cancelable = true

        // Widths are known only after layout: buttons 600 px and spacer 120 px give the flow 480
        // px. The listener removes itself, so it runs once despite requestLayout.
        root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.flow.layoutParams.width = binding.buttons.width - binding.fillSpacer.width
                binding.flow.requestLayout()
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!confirmed) {
            // Reported before super.onDismiss so the result is sent while the fragment is still
            // attached.
            analyticsManager.reportOpenByDefaultDialog(false)
        }
        super.onDismiss(dialog)
    }

    companion object
}
