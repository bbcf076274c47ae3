/*
 * Inflates the shared rename layout, then, once the view exists, reads the Trace2 argument,
 * prefills the name field with the trace's name and hands the rename button to a ClickDispatcher
 * built from this fragment, the code 19 and that trace.
 */
package app.trace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.cad.command.Trace2
import app.canvas.tasks.RenameItemBinder
import app.clicks.ClickDispatcher
import app.loading.ResizableBottomSheet
import app.viewbinding.viewBinding
import com.evrinex.autocadws.R
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel
import databinding.RenamePaletteItemFragmentBinding

/**
 * Bottom sheet for renaming the trace passed under "TRACE", laid out like the layer rename sheet.
 * It shares the parent fragment's trace view model, which runs the rename.
 */
class RenameTraceFragment : ResizableBottomSheet() {

    @JvmField
    val viewModel: Lazy<TraceViewModel> = viewModels(ownerProducer = { requireParentFragment() })
    /**
     * The delegate turns the fragment's view into the binding with the binder function, so read it
     * from onViewCreated on, once onCreateView has returned that view.
     */
    val binding: RenamePaletteItemFragmentBinding by viewBinding(this, RenameItemBinder.BINDER as (View) -> RenamePaletteItemFragmentBinding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.rename_palette_item_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the sheet has no arguments, and the non-null cast throws
        // when the "TRACE" entry is missing.
        val trace = requireArguments().getParcelable<Trace2>("TRACE") as Trace2
        binding.nameInput.apply {
            setText(trace.name)
            // Selecting all on focus lets the first keystroke replace the old name instead of
            // appending to it.
            setSelectAllOnFocus(true)
        }
        binding.renameButton.setOnClickListener(ClickDispatcher(this, 19, trace))
    }
}
