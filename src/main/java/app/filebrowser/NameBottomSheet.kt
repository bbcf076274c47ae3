package app.filebrowser

import app.loading.ResizableBottomSheet
import com.evrinex.autocadws.R
import com.google.android.material.textfield.TextInputLayout

/**
 * A bottom sheet that asks for an item's name (rename, duplicate). Confirm submits the entered
 * name; each kind of sheet acts on it in [onNameSubmitted].
 */
abstract class NameBottomSheet : ResizableBottomSheet() {
    /** The text of the sheet's name field, without surrounding blanks. */
    fun getEnteredName(): String =
        requireView().findViewById<TextInputLayout>(R.id.inputLayout).editText?.text?.toString()?.trim() ?: ""

    /** The name that confirm submits: the entered one. */
    open fun createOrUpdateSource(): String = getEnteredName()

    /** Renames, duplicates or creates the item under [name]. */
    abstract fun onNameSubmitted(name: String)

    companion object
}
