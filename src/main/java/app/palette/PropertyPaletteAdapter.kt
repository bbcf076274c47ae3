package app.palette

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.blockpalette.BlockDiffCallback
import app.clicks.ClickDispatcher
import app.cad.command.PropertyType
import app.colors.parseColor
import adapters.PaletteItemType as ValueType
import app.palette.PaletteItem as PropertyPaletteItem
import app.palette.PropertyCategoryItem
import app.palette.PropertyObjectTypeItem
import app.palette.PropertyValueItem
import app.ui.binding.PaletteItemBinding
import com.evrinex.autocadws.R
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteEditableItemView

/**
 * RecyclerView Adapter for Property palette
 *
 */
class PropertyPaletteAdapter(
    private val onPropertyClicked: PropertiesPaletteHandler,
    private val onObjectTypeClicked: PropertiesPaletteHandler
) : ListAdapter<PropertyPaletteItem, RecyclerView.ViewHolder>(
    BlockDiffCallback()
) {

    /**
     * Flag that shows item's editing state
     */
    var editable: Boolean = false

    /**
     * Three different types of elements are supported
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is PropertyObjectTypeItem -> 0
        is PropertyCategoryItem -> 1
        else -> 2
    }

    /**
     * Choose it's view layout type by item's view type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These view type numbers must match getItemViewType: 0 is an object-type row, 1 is a
        // category header, and any other value is a property row.
        return when (viewType) {
            0 -> ObjectTypeViewHolder(
                PaletteEditableItemView(
                    parent.context, null, 2
                ), onObjectTypeClicked
            )
            1 -> TextItemViewHolder(
                PaletteItemBinding.inflateCategory(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> PropertyEditorViewHolder(
                PaletteEditableItemView(
                    parent.context, null, 2
                ), onPropertyClicked
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextItemViewHolder -> {
                val item = getItem(position) as PropertyCategoryItem
                holder.label.text = item.name
                holder.placeholder.visibility = View.VISIBLE
            }
            is PropertyEditorViewHolder -> {
                // The property branch takes every item that is neither an object type nor a
                // category. This cast therefore assumes all remaining items are PropertyValueItem,
                // and any other class throws ClassCastException.
                val item = getItem(position) as PropertyValueItem
                // Editing needs both the adapter-wide flag and the item's own permission.
                val enabled = editable && item.allowEditing
                val property = item.property
                holder.itemView.let {
                    it as? PaletteEditableItemView ?: return
                    it.applyStyle(
                        property.displayName,
                        false,
                        !enabled,
                        ValueType.TEXT
                    )
                    if (property.type == PropertyType.COLOR) {
                        val color = parseColor(property.value)
                        var colorName = color.colorName
                        if (colorName.isNotEmpty()) {
                            // Only the first character is capitalised, so "red" shows as "Red". An
                            // empty name stays empty.
                            colorName = colorName.replaceFirstChar { it.uppercaseChar() }
                        }

                        it.setValue(colorName)
                        it.setColorIcon(color)
                    } else {
                        it.setValue(property.value.toString())
                        // Holders are recycled, so the swatch must be cleared here. Otherwise a
                        // view last bound to a color row would keep showing that color.
                        it.setColorIcon(null)
                    }

                    // The listener is set or cleared on every bind. A recycled view must not keep
                    // the click handler from an editable row it showed before.
                    if (enabled) {
                        it.setOnClickListener(ClickDispatcher(holder, 14, item))
                    } else {
                        it.setOnClickListener(null)
                    }
                }
            }
            is ObjectTypeViewHolder -> {
                val item = getItem(position) as PropertyObjectTypeItem
                // Object-type rows ignore the adapter-wide editable flag. Only the item's own
                // permission counts here.
                val enabled = item.allowEditing
                holder.itemView.let {
                    it as? PaletteEditableItemView ?: return
                    it.applyStyle(
                        it.context.resources.getString(R.string.propertiesObjectTitle),
                        false,
                        !enabled,
                        ValueType.TEXT
                    )
                    it.setValue(item.displayName)
                    it.setColorIcon(null)
                    if (enabled) {
                        it.setOnClickListener(ClickDispatcher(holder, 13, item))
                    } else {
                        it.setOnClickListener(null)
                    }
                }
            }
        }
    }
}
