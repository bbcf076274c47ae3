/*
 * Each onCreateDialog builds a fresh dialog through DialogBuilder: the title by resource id, the
 * message as a resolved string and the cancelable flag set on its params, and one positive button.
 */
package app.signin

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.alert.DialogBuilder
import com.evrinex.autocadws.R

/** Tells the user that signing in failed; OK dismisses it. */
class SignInErrorDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = DialogBuilder(requireContext())
        builder.setTitle(R.string.sign_in_error_title)
        builder.params.message = getString(R.string.sign_in_error_message)
        builder.setPositiveButton(R.string.ok, null)
        builder.params.cancelable = true
        return builder.create()
    }
}
