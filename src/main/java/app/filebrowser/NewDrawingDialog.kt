package app.filebrowser

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.checks.w_2
import app.injection.ComponentHolder
import app.layers.LayerDialogClickListener
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Names a new drawing and picks its units, then creates it in the folder passed as PARENT_KEY.
 * The name is checked as it is typed (NameTextWatcher2), the create button is wired each time the
 * dialog shows (RenameDialogShowListener), and cancel only reports and closes.
 */
class NewDrawingDialog : DialogFragment() {

    /** The parent fragment's view model, made by the factory the file manager's view models come from. */
    val viewModel: ItemActionViewModel by viewModels(ownerProducer = { requireParentFragment() }, factoryProducer = { ComponentHolder.component!!.buildServiceRegistry() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val folder = requireArguments().getParcelable<CloudStorageItem>(PARENT_KEY)!!
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.new_drawing_dialog, null)
        val nameLayout = view.findViewById<TextInputLayout>(R.id.drawingNameLayout)
        val nameField = view.findViewById<TextInputEditText>(R.id.drawingName)
        val unitsField = view.findViewById<AutoCompleteTextView>(R.id.drawingUnits)
        val metricLabel = getString(R.string.new_drawing_units_metric)
        unitsField.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                listOf(metricLabel, getString(R.string.new_drawing_units_imperial))
            )
        )
        unitsField.setText(metricLabel, false)
        // An empty name field creates the drawing under this default name.
        val defaultName = w_2()
        defaultName.d = getString(R.string.new_drawing_default_name)
        nameField.hint = defaultName.d as String

        val dialog = i.g_2(requireContext())
        dialog.setTitle(R.string.new_drawing_title)
        dialog.setView(view)
        // The create button's click is set when the dialog shows, so it does not close the dialog
        // on its own.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.new_drawing_create), null as DialogInterface.OnClickListener?)
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.new_drawing_cancel), LayerDialogClickListener(this, 4, folder))
        nameField.addTextChangedListener(NameTextWatcher2(nameField, this, folder, dialog, nameLayout))
        dialog.setOnShowListener(
            RenameDialogShowListener(savedInstanceState, this, folder, nameField, dialog, unitsField, metricLabel, defaultName)
        )
        return dialog
    }

    companion object {
        const val PARENT_KEY = "PARENT_KEY"

        fun newInstance(folder: CloudStorageItem): NewDrawingDialog =
            NewDrawingDialog().apply { arguments = bundleOf(PARENT_KEY to folder) }
    }
}
