package app.canvas.tasks

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.cad.command.Trace2
import app.layers.LayerDialogClickListener
import com.evrinex.autocadws.R
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel
import i.d_2
import vh.b_2

/**
 * Asks before a trace, passed in under "TRACE", is deleted; confirming hands it to
 * LayerDialogClickListener, which removes it through the trace palette's view model.
 */
class TraceRemoveDialogFragment : DialogFragment() {
    /** Shared with the trace palette this dialog is shown from. */
    val viewModel: Lazy<TraceViewModel> = viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws when no bundle is set, and the cast fails unless "TRACE" holds a
        // Trace2.
        val trace = requireArguments().getParcelable<Trace2>("TRACE") as Trace2
        return b_2(requireContext())
            .t(R.string.delete_dialog_delete)
            .apply { (k as d_2).f = getString(R.string.trace_remove_confirm, trace.name) }
            .r(R.string.delete_dialog_delete, LayerDialogClickListener(this, 1, trace))
            .q(R.string.delete_dialog_cancel, null)
            .c()
    }

    companion object
}
