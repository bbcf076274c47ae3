/*
 * Shows one bottom sheet listing the options for a single SysVarKey, with a title; both come from
 * the fragment's arguments. The key's ordinal picks the adapter, the item handler and the LiveData
 * of the parent-scoped DraftingSettingsViewModel that feeds the list. Keys without a branch stop
 * the sheet with an exception. closePalette dismisses the sheet.
 */
package app.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.cad.command.SysVarKey
import app.request.DispatchLambda as SubmitCallback
import app.clicks.FunctionWrapper
import app.viewbinding.viewBinding
import app.dispatch.BranchingLambda
import app.loading.ResizableBottomSheet
import app.ui.binding.ListTitleBinding
import app.actions.ItemValueObserver as SysVarListUpdater
import app.actions.PaletteCallback as SysVarItemHandler
import adapters.MultiTypeAdapter
import com.evrinex.autocadws.R

class SysVarListFragment : ResizableBottomSheet() {

    // ---------------------- ViewModel ----------------------
    // The drafting settings tab that shows this sheet holds the model, built by the drawing's factory.
    val viewModel: DraftingSettingsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    // ---------------------- View Binding ----------------------
    val binding by viewBinding(PaletteBindingFunction.instance as (View) -> ListTitleBinding)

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

        // Both arguments are required; a missing bundle or a value of another class throws at
        // these casts, before anything is shown.
        val title = requireArguments().get(TITLE) as String
        val sysVar = requireArguments().get(SYS_VAR) as SysVarKey

        binding.listTitleView.text = title

        // ---------------------- Adapter Setup ----------------------
        // The option list shown depends on the SysVar's ordinal
        when (sysVar.ordinal) {
            // Only ordinals 0, 1, 2, 5, 8, 10, 16 and 17 have lists. Each MultiTypeAdapter branch
            // passes one number to both its SysVarItemHandler and its SysVarListUpdater, so taps
            // and updates of that list agree on it.
            0 -> {
                val adapter = MultiTypeAdapter(SysVarItemHandler(this, 4))
                binding.listView.adapter = adapter

                // Registered on viewLifecycleOwner, so updates stop when the sheet's view is
                // destroyed and a recreated view observes afresh.
                viewModel.hatchColorLive.observe(
                    viewLifecycleOwner,
                    FunctionWrapper(14, SysVarListUpdater(adapter, 4))
                )
            }

            1 -> {
                val adapter = MultiTypeAdapter(SysVarItemHandler(this, 0))
                binding.listView.adapter = adapter

                viewModel.hatchPatternLive.observe(
                    viewLifecycleOwner,
                    FunctionWrapper(14, SysVarListUpdater(adapter, 0))
                )
            }

            2 -> {
                val adapter = MultiTypeAdapter(SysVarItemHandler(this, 2))
                binding.listView.adapter = adapter

                viewModel.hatchScaleLive.observe(
                    viewLifecycleOwner,
                    FunctionWrapper(14, SysVarListUpdater(adapter, 2))
                )
            }

            5 -> {
                val adapter = MultiTypeAdapter(SysVarItemHandler(this, 6))
                binding.listView.adapter = adapter

                viewModel.plotStyleLive.observe(
                    viewLifecycleOwner,
                    FunctionWrapper(14, SysVarListUpdater(adapter, 6))
                )
            }

            8 -> {
                // ---------------------- Adapter ----------------------
                val adapter = SnapModeAdapter(BranchingLambda(5, this))

                binding.listView.adapter = adapter

                viewModel.boundaryLive.observe(
                    viewLifecycleOwner,
                    FunctionWrapper(14, SubmitCallback(27, adapter))
                )
            }

            10 -> {
                val adapter = MultiTypeAdapter(SysVarItemHandler(this, 5))
                binding.listView.adapter = adapter

                viewModel.lineWeightLive.observe(
                    viewLifecycleOwner,
                    FunctionWrapper(14, SysVarListUpdater(adapter, 5))
                )
            }

            16 -> {
                val adapter = MultiTypeAdapter(SysVarItemHandler(this, 3))
                binding.listView.adapter = adapter

                viewModel.hatchOffsetLive.observe(
                    viewLifecycleOwner,
                    FunctionWrapper(14, SysVarListUpdater(adapter, 3))
                )
            }

            17 -> {
                val adapter = MultiTypeAdapter(SysVarItemHandler(this, 1))
                binding.listView.adapter = adapter

                viewModel.hatchAngleLive.observe(
                    viewLifecycleOwner,
                    FunctionWrapper(14, SysVarListUpdater(adapter, 1))
                )
            }

            else -> throw IllegalStateException("Invalid SysVar: $sysVar")
        }
    }

    /** Closes this list once a value has been picked. */
    fun closePalette() {
        // dismiss removes the sheet, and its view-lifecycle observers go with the view.
        dismiss()
    }

    companion object {
        /**
         * Argument keys read in onViewCreated; being private, they can be used only inside this
         * class.
         */
        private const val TITLE = "TITLE"
        private const val SYS_VAR = "SYS_VAR"
    }
}
