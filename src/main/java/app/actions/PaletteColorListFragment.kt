/*
 * Shows a bottom sheet with a grid of selectable colors for model space or for paper space, chosen
 * by the SpaceType in the fragment's arguments. onViewCreated branches on the type's ordinal, sets
 * the matching title, and builds a ColorSelectorAdapter whose clicks go to a PanelEventHandler.
 * The adapter is fed from the matching background LiveData of the PalettesViewModel. In each
 * branch the handler and the observer get the same index, 0 for model space and 1 for paper space,
 * so taps and updates of one grid share it.
 */
package app.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.cloud2.SpaceType
import app.viewbinding.viewBinding
import app.loading.ResizableBottomSheet
import app.ui.binding.ListTitleBinding
import adapters.ColorSelectorAdapter
import adapters.GridLayoutFactory
import com.evrinex.autocadws.R

class PaletteColorListFragment : ResizableBottomSheet() {

    // ---------------------- ViewModel ----------------------
    // The settings tab that shows this sheet holds the palettes model, built by the drawing's factory.
    val viewModel: PalettesViewModel by viewModels(ownerProducer = { requireParentFragment() })

    // ---------------------- View Binding ----------------------
    val binding by viewBinding(PaletteListBinder.BINDER as (View) -> ListTitleBinding)

    // ---------------------- Lifecycle ----------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.palette_editable_item_list_fragment, container, false)

    // ---------------------- View Setup ----------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the arguments are missing or TYPE holds no SpaceType. Only ordinals 0 and 1
        // have branches; any other value leaves the title and the list as the layout inflated
        // them.
        val type = requireArguments().get(TYPE) as SpaceType
        // ---------------------- Adapter Setup ----------------------
        when (type.ordinal) {
            // ---------------------- Model Space ----------------------
            0 -> {
                binding.listTitleView.text = getString(R.string.settings_palette_model_space)

                // ---------------------- List Adapter ----------------------
                val adapter = ColorSelectorAdapter(PanelEventHandler(this, 0))

                // ---------------------- Recycler Setup ----------------------
                with(binding.listView) {
                    layoutManager = GridLayoutFactory.createLayoutManager(context, adapter)
                    this.adapter = adapter
                }

                // ---------------------- Data Binding ----------------------
                viewModel.modelBackground.observe(viewLifecycleOwner, PaletteObserver(adapter, 0, this))
            }

            // ---------------------- Paper Space ----------------------
            1 -> {
                binding.listTitleView.text = getString(R.string.settings_palette_paper_space)

                // ---------------------- List Adapter ----------------------
                val adapter = ColorSelectorAdapter(PanelEventHandler(this, 1))

                // ---------------------- Recycler Setup ----------------------
                with(binding.listView) {
                    layoutManager = GridLayoutFactory.createLayoutManager(context, adapter)
                    this.adapter = adapter
                }

                // ---------------------- Data Binding ----------------------
                viewModel.paperBackground.observe(viewLifecycleOwner, PaletteObserver(adapter, 1, this))
            }
        }
    }
    companion object {
        /**
         * Argument key for the SpaceType read in onViewCreated; being private, the constant is
         * usable only inside this class.
         */
        private const val TYPE = "TYPE"
    }
}
