package app.filebrowser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.injection.ComponentHolder
import app.loading.ResizableBottomSheet
import app.ui.binding.NameBottomSheetBinding
import app.viewbinding.viewBinding
import com.evrinex.autocadws.R
import com.google.android.material.textfield.TextInputLayout

/**
 * A bottom sheet that asks for an item's name (rename, duplicate). Confirm submits the entered
 * name; each kind of sheet acts on it in [onNameSubmitted].
 */
abstract class NameBottomSheet : ResizableBottomSheet() {
    /** The sheet's views: title, name field and confirm. */
    val binding: NameBottomSheetBinding by viewBinding(NameBottomSheetBinding::bind)

    /** The folder screen's item view model, made by the factory the file manager's view models come from. */
    @JvmField
    val viewModel: Lazy<ItemActionViewModel> =
        viewModels(ownerProducer = { requireParentFragment() }, factoryProducer = { ComponentHolder.component!!.buildServiceRegistry() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.name_bottom_sheet, container, false)

    /** Title and name from the arguments (ItemArgumentsFactory); the name is checked as it is typed, confirm submits it. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        binding.dialogTitle.setText(args.getInt("TITLE"))
        binding.textField.addTextChangedListener(NameTextWatcher(binding.textField, this, args.getParcelable("PARENT"), args.getString("EXTENSION").orEmpty()))
        binding.confirm.isEnabled = false
        binding.textField.setText(args.getString("DEFAULT_NAME"))
        binding.confirm.setOnClickListener { onNameSubmitted(createOrUpdateSource()) }
    }

    /** The text of the sheet's name field, without surrounding blanks. */
    fun getEnteredName(): String =
        requireView().findViewById<TextInputLayout>(R.id.inputLayout).editText?.text?.toString()?.trim() ?: ""

    /** The name that confirm submits: the entered one. */
    open fun createOrUpdateSource(): String = getEnteredName()

    /** Renames, duplicates or creates the item under [name]. */
    abstract fun onNameSubmitted(name: String)

    companion object
}
