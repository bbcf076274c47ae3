package app.filebrowser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.name_bottom_sheet, container, false)

    /** The text of the sheet's name field, without surrounding blanks. */
    fun getEnteredName(): String =
        requireView().findViewById<TextInputLayout>(R.id.inputLayout).editText?.text?.toString()?.trim() ?: ""

    /** The name that confirm submits: the entered one. */
    open fun createOrUpdateSource(): String = getEnteredName()

    /** Renames, duplicates or creates the item under [name]. */
    abstract fun onNameSubmitted(name: String)

    companion object
}
