/*
 * Shows a bottom sheet of actions for the one layer passed in the "LAYER" argument. onCreateView
 * inflates the layout, then onViewCreated reads the layer's flags to enable, label and style each
 * row. It also attaches to each of the eight rows a LayerActionClickListener built from this
 * fragment, the layer and an index from 0 to 7. The view model is owned by the parent fragment, so
 * this sheet must be shown from a child fragment manager, or requireParentFragment throws.
 */
package app.layers

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.evrinex.autocadws.R
import databinding.LayerActionsFragmentBinding
import app.viewbinding.viewBinding
import drawables.createColorIcon
import app.cad.command.LayerInfo as Layer
import app.loading.ResizableBottomSheet
import theme.themeColor

class LayerActionsFragment : ResizableBottomSheet() {

    // Scoped to the parent fragment that shows this sheet
    val viewModel: LayerViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val binding: LayerActionsFragmentBinding by viewBinding(this, LayerActionsFragmentBinding::bind)

    companion object : LayerActionsCompanion()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // binding delegate then binds to this view.
        return inflater.inflate(R.layout.layer_actions_fragment, container, false)
    }

    /** Closes the sheet once a row's action has been started. */
    fun dismissSheet() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no Bundle was set, and the cast throws if "LAYER" is absent
        // or not a layer.
        val layer = requireArguments().get("LAYER") as Layer

        val isRenamable = layer.isRenamable
        val isInUse = layer.isInUse
        val isDeletable = layer.isDeletable
        binding.layerName.text = layer.name
        // A dependent layer cannot be made current, so its "current" label is disabled.
        binding.currentLabel.isEnabled = !layer.isDependent
        binding.currentIndicator.visibility = if (layer.isCurrent) View.VISIBLE else View.GONE
        // The current layer's visibility cannot be toggled here; label and icon are enabled
        // together so the row looks consistently disabled.
        binding.visibilityLabel.isEnabled = !layer.isCurrent
        binding.visibilityIcon.isEnabled = !layer.isCurrent
        // Delete needs both flags: for example, deletable true and in use true gives true and
        // false, so the row is disabled.
        binding.deleteLabel.isEnabled = isDeletable and !isInUse
        binding.deleteIcon.isEnabled = isDeletable and !isInUse
        binding.renameLabel.isEnabled = isRenamable
        binding.renameIcon.isEnabled = isRenamable

        // The current row gets a solid themed highlight. Other rows resolve
        // selectableItemBackground from the row's own theme and use its resource id to get the
        // usual press feedback.
        if (layer.isCurrent) {
            binding.currentRow.setBackgroundColor(themeColor(R.attr.selected_surface, requireContext()))
        } else {
            val value = TypedValue()
            binding.currentRow.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
            binding.currentRow.setBackgroundResource(value.resourceId)
        }

        // Either off or frozen counts as hidden, so the row offers "turn on". Only when neither is
        // set does it offer "turn off".
        if (layer.isOff || layer.isFrozen) {
            binding.visibilityIcon.setImageResource(R.drawable.toggle_on_icon_selector)
            binding.visibilityLabel.setText(R.string.btnTurnOn)
        } else {
            binding.visibilityIcon.setImageResource(R.drawable.toggle_off_icon_selector)
            binding.visibilityLabel.setText(R.string.btnTurnOff)
        }

        // The row offers the opposite of the current lock state: a locked layer shows the unlock
        // icon and label.
        if (layer.isLocked) {
            binding.lockIcon.setImageResource(R.drawable.unlock_vector)
            binding.lockLabel.setText(R.string.btnUnlockLayer)
        } else {
            binding.lockIcon.setImageResource(R.drawable.locked_vector)
            binding.lockLabel.setText(R.string.btnLockLayer)
        }

        // The index tells the shared listener class which action the row runs; each row has a
        // distinct index.
        binding.visibilityRow.setOnClickListener(LayerActionClickListener(this, layer, 0))
        binding.currentRow.setOnClickListener(LayerActionClickListener(this, layer, 1))
        binding.lockRow.setOnClickListener(LayerActionClickListener(this, layer, 2))
        binding.renameRow.setOnClickListener(LayerActionClickListener(this, layer, 3))
        binding.deleteRow.setOnClickListener(LayerActionClickListener(this, layer, 4))
        // The dimension is converted to whole pixels by truncation before the colour icon is built
        // at that size.
        binding.colorIcon.setImageDrawable(layer.color.createColorIcon(requireContext(),
            resources.getDimension(R.dimen.color_action_icon_size).toInt()))
        // These three rows use the constructor form that takes the layer before the fragment.
        binding.colorRow.setOnClickListener(LayerActionClickListener(layer, this, 5))
        binding.secondaryActionRow.setOnClickListener(LayerActionClickListener(layer, this, 6))
        binding.tertiaryActionRow.setOnClickListener(LayerActionClickListener(layer, this, 7))
    }
}
