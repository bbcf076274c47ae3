/*
 * Backs four unrelated RecyclerView lists with one ListAdapter, and the constructor used fixes
 * viewType for the adapter's whole life: 0 for setting values, 1 for layers, 2 for trace
 * contributors and 3 for cloud storage sources. Each constructor picks a diff kind for
 * BlockDiffCallback and stores its handler or id in payload. selection holds the selected value
 * for kinds 0 and 1 but a dispatcher or observer for kinds 2 and 3. onCreateViewHolder builds the
 * holder for viewType from payload or selection, and onBindViewHolder casts holder and item back
 * to that kind, fills the views and attaches a ClickDispatcher.
 */
package adapters

import app.clicks.ClickDispatcher
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.blockpalette.BlockDiffCallback
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import app.palette.ItemSelectionHandler
import app.palette.LayerViewHolder
import app.dispatch2.EventDispatchLambda
import app.cloud2.AccountCredentials
import app.canvas.tasks.ToggleViewHolder
import app.account.AccountStore
import app.cloud2.AvatarParams
import app.cloud2.AvatarProfile
import app.cloud2.LocalizedValue
import app.cloud2.StorageProvider
import app.cad.command.LayerInfo
import app.cad.command.TraceContribution
import theme.themeColor
import app.session4.LayoutUtils
import app.ui.binding.MultiVariantBinding
import app.ui.binding.PaletteItemBinding
import app.ui.binding.TraceContributorItemBinding
import filepicker.FilePickerObserver
import filepicker.SourceViewHolder
import app.colors.contrastColor
import app.ui3.CloudItemUtils

/**
 * The primary constructor is private, so only the four secondary constructors can set viewType,
 * which keeps payload's type in line with the casts in onCreateViewHolder and onBindViewHolder.
 */
class MultiTypeAdapter private constructor(
    val viewType: Int,
    diffKind: Int,
    val payload: Any?,
) : ListAdapter<Any, RecyclerView.ViewHolder>(BlockDiffCallback(diffKind)) {

    /**
     * For kinds 0 and 1 this is the current selected value, set by submitItems. For kinds 2 and 3
     * it is set once by the constructor and read back by onCreateViewHolder.
     */
    var selection: Any? = null

    /**
     * viewType = 0
     */
    constructor(settingItemSelectHandler: (Any) -> Unit) : this(0, 2, settingItemSelectHandler)

    /**
     * viewType = 1
     */
    constructor(propertyItemSelectHandler: ItemSelectionHandler) : this(1, 3, propertyItemSelectHandler)

    /**
     * viewType = 2
     */
    constructor(myTraceAuthorId: String, eventDispatcher: EventDispatchLambda) : this(2, 9, myTraceAuthorId) {
        // Kind 2 rows must be submitted with plain submitList, because submitItems would replace
        // this dispatcher and the cast in onCreateViewHolder would then fail.
        selection = eventDispatcher
    }

    /**
     * viewType = 3
     */
    constructor(accountManager: AccountStore, observer: FilePickerObserver) : this(3, 16, accountManager) {
        selection = observer
    }

    /**
     * Only layer rows get an id from their data, the LayerInfo id. The other kinds fall back to
     * RecyclerView's default.
     */
    override fun getItemId(position: Int): Long {
        return when (viewType) {
            1 -> {
                getItem(position).let { item -> (item as LayerInfo).id }
            }

            else -> super.getItemId(position)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // The cast holds because onCreateViewHolder makes holders from this.viewType, not
                // from a per-row type.
                viewHolder as SettingViewHolder

                val item = getItem(position) as LocalizedValue
                // selection stays null until submitItems runs, so binding a settings row before
                // that throws instead of showing nothing selected.
                val selectedItem = selection
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property selectedItemValue has not been initialized",
                    )
                val itemView = viewHolder.itemView
                val label = item.displayName
                viewHolder.titleView.text = label
                // A row counts as selected when either its value or its display name equals
                // selection. For example, a selection of "Medium" marks the row labelled "Medium"
                // even if that row's value differs.
                val isSelected = item.value == selectedItem || label == selectedItem
                viewHolder.iconView.visibility = if (isSelected) View.VISIBLE else View.GONE
                val backgroundColor =
                    if (isSelected) {
                        themeColor(R.attr.selected_surface, itemView.context)
                    } else {
                        themeColor(R.attr.surface_100, itemView.context)
                    }
                // Both colours are set on every bind because holders are recycled, and a row that
                // was selected before must get the plain surface back.
                itemView.setBackgroundColor(backgroundColor)
                itemView.setOnClickListener(ClickDispatcher(viewHolder, 4, item))
            }

            1 -> {
                viewHolder as LayerViewHolder

                val item = getItem(position) as LayerInfo
                // The cast requires submitItems to have passed a String or nothing. Any other type
                // throws ClassCastException here. Before the first submit, the name falls back to
                // an empty string.
                val selectedLayerName = (selection as String?) ?: ""
                val itemView = viewHolder.itemView
                val root = viewHolder.rootLayout
                val xrefName = viewHolder.typeText
                val color = item.color
                // The xref label shows only when getDwgFileName returns a name. Otherwise it is
                // hidden, so a recycled row never keeps another layer's label.
                LayoutUtils.getDwgFileName(item)?.let {
                    xrefName.text = it
                    xrefName.visibility = View.VISIBLE
                } ?: run {
                    xrefName.visibility = View.GONE
                }
                viewHolder.nameText.text = LayoutUtils.getDisplayName(item)
                viewHolder.visibilityToggle.setBackgroundColor(color.rgbInt)
                val drawable = viewHolder.lockToggle.background as GradientDrawable
                // Converts 1 dp to whole pixels, truncating. At a density of 2.75 this gives 2.75,
                // which becomes a 2 px stroke drawn in a colour that contrasts with the layer
                // colour.
                val strokeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1.0f,
                    root.context.resources.displayMetrics,
                ).toInt()
                drawable.setStroke(strokeWidth, contrastColor(color.rgbInt, root.context))
                // Layers are matched to the selection by name, not by id.
                val isSelected = item.name == selectedLayerName
                viewHolder.thumbnail.visibility = if (isSelected) View.VISIBLE else View.GONE
                if (isSelected) {
                    itemView.setBackgroundColor(themeColor(R.attr.selected_surface, itemView.context))
                } else {
                    // The unselected state loads the palette item drawable again instead of
                    // clearing the colour, undoing any selected colour left on a recycled view.
                    itemView.background = androidx.appcompat.content.res.AppCompatResources.getDrawable(itemView.context, R.drawable.palette_item_background)
                }
                root.setOnClickListener(ClickDispatcher(viewHolder, 12, item))
            }

            2 -> {
                viewHolder as ToggleViewHolder

                // payload holds the current user's author id. Their own contribution gets no
                // toggle, so only other authors' traces can be switched.
                val isMyTrace = (getItem(position) as TraceContribution).author.authorId == payload as String
                val item = getItem(position) as TraceContribution
                val author = item.author
                val firstName = author.firstName
                val lastName = author.lastName
                viewHolder.titleView.text = "$firstName $lastName"
                viewHolder.avatarView.setup(AvatarParams(AvatarProfile(author.avatar, firstName, lastName), 0))
                val toggle = viewHolder.iconView
                toggle.visibility = if (isMyTrace) View.GONE else View.VISIBLE
                toggle.setOnClickListener(ClickDispatcher(viewHolder, 17, item))
                // The image is chosen on every bind from isOn, so a recycled toggle shows this
                // item's state.
                if (item.isOn) {
                    toggle.setImageResource(R.drawable.toggle_on)
                } else {
                    toggle.setImageResource(R.drawable.toggle_off)
                }
            }

            else -> {
                viewHolder as SourceViewHolder

                val item = getItem(position) as CloudStorageItem
                // The account email is looked up by the item's mapping name and shown as the row's
                // detail text.
                val accountName = viewHolder.accountManager.getUserEmail(item.mappingName)
                // Checkmark and avatar are hidden on every source row.
                viewHolder.checkmark.visibility = View.GONE
                viewHolder.avatar.visibility = View.GONE
                val provider = CloudItemUtils.getProviderEnum(item)
                // FORGE shows the Forma logo only while formaEnabled is set. Every other provider
                // uses its own icon resource.
                viewHolder.icon.setImageResource(
                    if (provider == AccountCredentials.FORGE && AccountCredentials.formaEnabled) {
                        R.drawable.logo_forma_data_management
                    } else {
                        provider.iconRes
                    },
                )
                viewHolder.nameText.text = CloudItemUtils.getProviderEnum(item).displayName()
                viewHolder.detailText.text = accountName
                viewHolder.itemView.setOnClickListener(ClickDispatcher(viewHolder, 25, item))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The viewType parameter is ignored. Every row is built from the adapter's fixed kind.
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.palette_editable_item_list_selector_item, parent, false)
                // ID reported when a required child view is missing
                var missingId = R.id.icon
                // Children are looked up one at a time. missingId is advanced before each lookup,
                // so it always names the child that was not found.
                val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                if (icon != null) {
                    missingId = R.id.name
                    val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                    if (name != null) {
                        val binding = PaletteItemBinding(view as ConstraintLayout, icon, name, 2)
                        return SettingViewHolder(binding, payload as (Any) -> Unit)
                    }
                }
                // If icon is found but name is not, missingId is already R.id.name, and the
                // exception reports that resource name.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            1 -> {
                // For layer rows, payload is the selection handler from the viewType 1
                // constructor, and it is passed to every LayerViewHolder.
                val onLayerClicked = payload as ItemSelectionHandler
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.property_layer_item, parent, false)
                // ID reported when a required child view is missing
                var missingId = R.id.icon
                val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                if (icon != null) {
                    missingId = R.id.itemName
                    val itemName = ViewBindings.findChildViewById<TextView>(view, R.id.itemName)
                    if (itemName != null) {
                        missingId = R.id.layerColor
                        val layerColor = ViewBindings.findChildViewById<View>(view, R.id.layerColor)
                        if (layerColor != null) {
                            missingId = R.id.layerColorBorder
                            val layerColorBorder = ViewBindings.findChildViewById<View>(view, R.id.layerColorBorder)
                            if (layerColorBorder != null) {
                                missingId = R.id.xrefName
                                val xrefName = ViewBindings.findChildViewById<TextView>(view, R.id.xrefName)
                                if (xrefName != null) {
                                    val binding = MultiVariantBinding(
                                        view as ConstraintLayout,
                                        icon,
                                        itemName,
                                        layerColor,
                                        layerColorBorder,
                                        xrefName,
                                    )
                                    return LayerViewHolder(binding, onLayerClicked)
                                }
                            }
                        }
                    }
                }
                // The same first-missing-child reporting as kind 0, across five required children.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            // Relies on selection still holding the EventDispatchLambda set by the viewType 2
            // constructor.
            2 -> ToggleViewHolder(
                TraceContributorItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                ),
                selection as EventDispatchLambda,
            )

            else -> SourceViewHolder(
                MultiVariantBinding.bindContactRow(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.sources_list_row_item,
                        parent,
                        false,
                    ),
                ),
                payload as AccountStore,
                selection as FilePickerObserver,
            )
        }
    }

    fun submitItems(
        items: List<Any>,
        selectedItemValue: Any,
    ) {
        // selection is updated before submitList, so rows bound after the diff compare against the
        // new value.
        selection = selectedItemValue
        submitList(items)
    }

    /** [submitItems] under the name the layer properties' line weight list calls. */
    fun setItems(items: List<Any>, selectedItemValue: Any) = submitItems(items, selectedItemValue)

    /**
     * The file picker's sources (viewType 3): only the list changes; selection keeps the
     * FilePickerObserver.
     */
    fun submitSourcesList(items: List<Any>) {
        submitList(items)
    }
}
