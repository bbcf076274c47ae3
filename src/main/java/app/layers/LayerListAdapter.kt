/*
 * Binds layer rows for a RecyclerView list. Each row shows the layer's display name, an optional
 * drawing file name, a colour swatch with a contrasting outline, a visibility toggle, a lock icon
 * and an actions button. The three callbacks given to the adapter are passed to each
 * LayerViewHolder in onCreateViewHolder. onBindViewHolder attaches click listeners built from the
 * holder and the bound item, and BlockDiffCallback compares list updates.
 */
package app.layers

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.blockpalette.BlockDiffCallback
import app.blockpalette.BlockLongClickListener
import app.cad.command.LayerItem
import app.colors.contrastColor
import app.session4.LayoutUtils
import theme.themeColor as colorFromAttr
import app.ui.binding.LayerItemBinding
import com.evrinex.autocadws.R

class LayerListAdapter(
    private val onToggleLayerClicked: (LayerItem) -> Unit,
    private val onLayerActionsClick: (LayerItem) -> Unit,
    private val onLayerLongPress: (LayerItem) -> Unit
) : ListAdapter<LayerItem, LayerViewHolder>(BlockDiffCallback(3)) {

    /**
     * Read on each bind to show or hide the actions button, so rows already on screen only change
     * after they are bound again.
     */
    var selectionMode: Boolean = false

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return item.id
    }

    override fun onBindViewHolder(holder: LayerViewHolder, position: Int) {
        val item = getItem(position)
        val selectionMode = this.selectionMode
        val itemView = holder.itemView
        val xrefView = holder.detailsText
        val toggle = holder.visibilityIcon
        val color = item.color
        val container = holder.rootLayout
        container.setOnLongClickListener(BlockLongClickListener(holder, item, 1))
        // Both branches set visibility because rows are recycled. Without the GONE branch, a row
        // could keep the file name view of the layer it showed before.
        LayoutUtils.getDwgFileName(item)?.let {
            xrefView.text = it
            xrefView.visibility = View.VISIBLE
        } ?: run {
            xrefView.visibility = View.GONE
        }
        holder.titleText.text = LayoutUtils.getDisplayName(item)
        holder.colorIndicator.setBackgroundColor(color.rgbInt)
        val drawable = holder.divider.background as GradientDrawable
        // Converts one density-independent pixel to whole pixels, for example 2 px at density 2.0
        // and 1 px at 1.5, because toInt drops the fraction.
        val strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1.0f,
            container.context.resources.displayMetrics
        ).toInt()
        drawable.setStroke(strokeWidth, contrastColor(color.rgbInt, container.context))
        if (item.isCurrent) {
            // The current layer cannot be toggled
            container.setBackgroundColor(colorFromAttr(R.attr.selected_surface, itemView.context))
            toggle.setImageResource(R.drawable.layers_toggle_disabled)
            // Only isEnabled changes here. A listener left from an earlier bind stays attached,
            // but a disabled view does not deliver clicks.
            toggle.isEnabled = false
        } else {
            container.setBackgroundColor(colorFromAttr(R.attr.surface_100, itemView.context))
            toggle.isEnabled = true
            toggle.setOnClickListener(LayerItemClickListener(holder, item, 0))
            // The toggle shows on only when the layer is neither off nor frozen, so a frozen layer
            // that is on still shows toggle_off.
            if (!item.isOff && !item.isFrozen) {
                toggle.setImageResource(R.drawable.toggle_on)
            } else {
                toggle.setImageResource(R.drawable.toggle_off)
            }
        }
        holder.lockIcon.visibility = if (item.isLocked) View.VISIBLE else View.GONE
        val actions = holder.actionsButton
        actions.visibility = if (!selectionMode) View.GONE else View.VISIBLE
        actions.setOnClickListener(LayerItemClickListener(holder, item, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayerViewHolder {
        val binding = LayerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LayerViewHolder(binding, onToggleLayerClicked, onLayerActionsClick, onLayerLongPress)
    }
}
