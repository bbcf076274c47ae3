/*
 * Shows a bottom sheet that renames the layer passed in the "LAYER" argument. onViewCreated fills
 * the name field with the layer's display name, attaches a text watcher and hands the rename
 * button's click to a dispatcher together with the layer. The sheet shares LayersViewModel with
 * its parent fragment, observes that view model's toast value while its view exists, and passes
 * null to it on dismiss. onResume adjusts the dialog window and then focuses the input.
 */
package app.layers

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.request.DispatchLambda
import app.clicks.ClickDispatcher
import com.evrinex.autocadws.R
import databinding.RenamePaletteItemFragmentBinding
import app.viewbinding.viewBinding
import app.session4.LayoutUtils
import ui.canvas.animation.CallbackAdapter
import ui.canvas.animation.SearchTextWatcher
import app.cad.command.LayerInfo as Layer
import app.loading.ResizableBottomSheet

class RenamePaletteItemFragment : ResizableBottomSheet() {

    // Scoped to the parent fragment that shows this sheet
    @JvmField val viewModel = viewModels<LayersViewModel>(ownerProducer = { requireParentFragment() })
    val binding: RenamePaletteItemFragmentBinding by viewBinding(this, RenamePaletteItemFragmentBinding::bind)

    companion object : EmailEditFragmentCompanion()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.rename_palette_item_fragment, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.value.toastLive.m(null)
    }

    override fun onResume() {
        super.onResume()
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Make the dialog focusable for the keyboard and show it right away
                window.clearFlags(131080)
                window.setSoftInputMode(5)
            }
        }
        // Focus is requested after the window is adjusted. Together with setSelectAllOnFocus, the
        // whole prefilled name is selected, so typing replaces it.
        binding.nameInput.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layer = requireArguments().get("LAYER") as Layer
        // The observer is tied to viewLifecycleOwner, so it stops receiving values once the
        // sheet's view is destroyed.
        viewModel.value.toastLive.observe(viewLifecycleOwner, CallbackAdapter(DispatchLambda(21, this), 3))
        binding.nameInput.apply {
            setText(LayoutUtils.getDisplayName(layer))
            setSelectAllOnFocus(true)
            addTextChangedListener(SearchTextWatcher(2, this@RenamePaletteItemFragment))
        }

        // The layer is captured when the view is created, so the click always acts on that layer.
        binding.renameButton.setOnClickListener(ClickDispatcher(this, 9, layer))
    }
}
