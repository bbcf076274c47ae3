/*
 * Shows a dialog for editing a text string and a height, both taken from the arguments, with a
 * warning row shown only when the has-style flag is set. That same flag triggers a
 * conflict-message analytics event through the activity-scoped CommandLineViewModel and is passed
 * to both button listeners. A dialog restored from saved state is dismissed right away after the
 * view model reloads its state from cache.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsReporter
import app.commandline.CommandLineViewModel
import app.filebrowser.DialogClickListener
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch
import ui.canvas.animation.FocusChangeListener

class MTextEditDialogFragment : DialogFragment() {
    val viewModel: CommandLineViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val adComponent = (requireActivity().application as AutocadApplication)
            .component
            .serviceHolder
            .serviceComponent
        if (adComponent != null) {
            adComponent.appComponent.toolRegistry.get()
            return
        }
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the dialog is not rebuilt. The view model reloads state with justCache =
        // true in its own scope, which outlives this fragment, and the dialog is dismissed.
        if (savedInstanceState != null) {
            viewModel.viewModelScope.launch { viewModel.loadStateCoroutine(justCache = true) }
            dismiss()
        }
    }

    /**
     * Renders a height with exactly two decimals using the default locale, so 2.5 becomes "2.50".
     */
    private val Double.format2Dec : String
        get() = String.format("%.2f", this)

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Cancel is disabled on both the fragment and the builder, so back press and outside
        // touches leave the dialog open.
        isCancelable = false
        val doHasStyle = requireArguments().getBoolean(HAS_STYLE_KEY)
        val doText = requireArguments().getString(TEXT_KEY)
        // getDouble yields 0.0 when HEIGHT_KEY is absent, which the height field then shows as
        // 0.00.
        val doHeight = requireArguments().getDouble(HEIGHT_KEY)
        if (doHasStyle) {
            with(viewModel) {
                analyticsReporter.reportSystemEvent(
                    stringId = R.string.event_system_event_conflict_message_load,
                    params = AnalyticsReporter.buildFileProperties(
                        currentItem,
                        cloudStorage,
                        sessionId,
                        mapOf(
                            "Message Type" to "In Line Editing Conflict",
                            "Message Theme" to "In Line Editing",
                            "Message Trigger" to "MText Edit",
                        ),
                    ),
                )
            }
        }
        val dv = LayoutInflater.from(requireContext()).inflate(R.layout.mtext_dialog, null)
        val text = dv.findViewById<TextInputEditText>(R.id.text)
        val height = dv.findViewById<TextInputEditText>(R.id.height)
        val warningText = dv.findViewById<TextView>(R.id.warningText)
        val warningIcon = dv.findViewById<ImageView>(R.id.warningIcon)
        // The text and the icon share one visibility; GONE removes them from layout, so no blank
        // space remains when there is no style.
        val visibility = if (doHasStyle) View.VISIBLE else View.GONE
        warningText.visibility = visibility
        warningIcon.visibility = visibility
        // Replace "\U+XXXX" style escapes with the characters they encode
        text.append(
            doText?.replace(Regex("\\\\U.([0-9a-fA-F]{4})")) {
                // The pattern needs a backslash, U, any single character, then four hex digits;
                // group 1 is parsed in base 16 and becomes one UTF-16 char. For example, \U+0041
                // gives 0x41 = 65, which becomes A. \U0041 alone does not match, because the dot
                // consumes the first digit.
                it.groupValues[1].toInt(16).toChar().toString()
            }
        )
        height.setText(doHeight.format2Dec)
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        dialogBuilder.setView(dv)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setPositiveButton(R.string.AD_ok, SetValueClickListener(height,text,doHasStyle,this))
        dialogBuilder.setNegativeButton(R.string.AD_cancel, DialogClickListener(doHasStyle,this,1))
        val dialog = dialogBuilder.create()
        dialog.setOnShowListener (ShowListenerBinder( text, height, dialog))
        text.setOnFocusChangeListener(FocusChangeListener (4,dialog))

        return dialog
    }

    companion object {
        private const val HAS_STYLE_KEY = "HAS_STYLE_KEY"
        private const val TEXT_KEY = "TEXT_KEY"
        private const val HEIGHT_KEY = "HEIGHT_KEY"
    }
}
