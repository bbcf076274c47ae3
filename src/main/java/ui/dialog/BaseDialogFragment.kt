package ui.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment whose cancel behaviour is fixed by its subclass: [cancelable] for back
 * presses, [cancelOnTouchOutside] for taps outside the dialog.
 */
open class BaseDialogFragment(
    private val cancelable: Boolean,
    private val cancelOnTouchOutside: Boolean,
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = cancelable
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(cancelOnTouchOutside)
    }
}
