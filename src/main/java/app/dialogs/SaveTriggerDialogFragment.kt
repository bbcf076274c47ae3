package app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.cloud2.SaveTrigger
import app.drawing.DrawingViewModel
import app.alert.DialogBuilder
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R

/**
 * Dialog shown when a save is blocked while external references are still resolving.
 * Depending on the save trigger it only lets the user return, or also offers to exit.
 */
class SaveTriggerDialogFragment : DialogFragment() {
    /**
     * The drawing screen's model: this dialog is shown by the editor, its parent fragment.
     */
    private val viewModel by viewModels<DrawingViewModel>({ requireParentFragment() })

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Close the host activity when no service component is available
        if ((requireActivity().application as AutocadApplication).component.serviceHolder.serviceComponent == null) {
            activity?.finish()
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing or null argument fails dialog creation immediately.
        val saveTrigger = requireArguments().getParcelable<SaveTrigger>(SAVE_TRIGGER_KEY) ?: error("Invalid save trigger type")

        // Each branch yields title, body and exit label. A null exit label means the trigger
        // offers only a way back.
        val (title, body, exitText) = when (saveTrigger) {
            SaveTrigger.ExitDrawing -> listOf(getString(R.string.error_save_xref_resolving_title), getString(R.string.error_save_xref_resolving_general_message), getString(R.string.error_save_xref_resolving_exit))

            SaveTrigger.ExitDrawingWithFileName -> {
                // The title includes the current drawing name.
                listOf(getString(R.string.error_save_xref_resolving_file_name_title, viewModel.drawingNameLive.value), getString(R.string.error_save_xref_resolving_file_name_message), getString(R.string.error_save_xref_resolving_exit))
            }

            SaveTrigger.SaveAsFileFormat -> listOf(getString(R.string.error_save_xref_resolving_title), getString(R.string.error_save_xref_resolving_general_message), null)
            else -> error("Invalid save trigger type")
        }

        if (exitText == null) {
            return DialogBuilder(requireContext()).apply {
                setTitle(title)
                setMessage(body)
                setPositiveButton(R.string.error_save_xref_resolving_return, null)
            }.create()
        }

        // The layout is inflated with a null parent because the dialog supplies the container,
        // hence the lint suppression.
        val customView = LayoutInflater.from(requireContext()).inflate(R.layout.xref_resolving_exit_dialog, null)

        val returnButton = customView.findViewById<Button>(R.id.returnButton)
        val exitButton = customView.findViewById<Button>(R.id.exitButton)

        returnButton.setOnClickListener { this.dismiss() }
        // Exit does not dismiss the dialog. Quitting is left to the view model with the trigger.
        exitButton.setOnClickListener { viewModel.quit(saveTrigger) }

        return DialogBuilder(requireContext()).apply {
            setTitle(title)
            setView(customView)
            setMessage(body)
        }.create().apply {
            // Both buttons are handed to a listener on the window's attach and detach events.
            window?.decorView?.viewTreeObserver?.addOnWindowAttachListener(
                WindowDetachClearListener(
                    returnButton, exitButton
                )
            )
        }
    }

    /** The return button: the dialog closes and the drawing stays open, to be saved once resolved. */
    fun onSaveClick() {
        dismiss()
    }

    companion object {
        const val SAVE_TRIGGER_KEY = "SAVE_TRIGGER_KEY"
    }
}
