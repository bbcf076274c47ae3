/*
 * Backs three different RecyclerView lists with one adapter, picking the behaviour from the type
 * fixed by each constructor: Bluetooth device rows (0), trace palette rows (1) and toolbar command
 * buttons (2). The public listener, selection and state fields hold different kinds of values for
 * each type and are cast back when rows are bound. A caller must therefore store exactly the kind
 * of value that the current type's code expects. Rows are inflated in onCreateViewHolder and
 * filled in onBindViewHolder. For type 2, each new list also passes through onCurrentListChanged,
 * which either scrolls the list or hands the list to a callback.
 */
package app.actions

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.blockpalette.BlockDiffCallback
import app.blockpalette.BlockLongClickListener
import app.bluetooth.ConnectionManager as LeicaDevice
import app.canvas.tasks.EditableItemData
import app.canvas.tasks.ItemClickListener
import app.canvas.tasks.TracePaletteAction as TraceClickHandler
import app.canvas.tasks.TraceInfoViewHolder
import app.canvas.tasks.TraceItemHolder
import app.canvas.tasks.TraceItemViewHolder
import app.canvas.tasks.TraceListItem
import app.cad.command.BaseCommand
import kotlin.jvm.internal.Lambda
import app.clicks.ClickDispatcher
import app.cloud2.AvatarProfile
import app.collect.DispatchLambda
import collections.CollectionJoiner
import app.commandline.CommandLabels
import app.commandline.DisplayedTools
import app.commandline.ToolButtonHolder
import app.dispatch.BranchingLambda
import androidx.recyclerview.widget.RecyclerView
import app.lists.FileListAdapter
import theme.themeColor as resolveColorAttr
import app.cad.command.TraceAuthor
import app.ui.binding.MultiVariantBinding
import app.ui.binding.PaletteItemBinding
import app.ui.binding.ProgressBinding
import app.ui.binding.SwitchableRootBinding
import androidx.viewbinding.ViewBindings
import com.evrinex.autocadws.R
import com.evrinex.autocadws.ui.view.AvatarBundleView
import com.google.android.material.button.MaterialButton
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

class PaletteItemAdapter : FileListAdapter {
    /**
     * Set once by the constructor to 0, 1 or 2 and checked by every override; no other value is
     * ever assigned.
     */
    @JvmField
    val type: Int

    /**
     * Click target whose real class depends on type: ScreenEventHandler for 0, TraceClickHandler
     * for 1, and a DispatchLambda or a (BaseCommand) -> Unit for 2, which onCreateViewHolder casts
     * to Function1.
     */
    @JvmField
    val listener: Function<*>

    /**
     * For type 0, the id of the connected device; for type 1, the second TraceClickHandler, used
     * for long presses and icon taps; for type 2, the active BaseCommand compared with each
     * button.
     */
    @JvmField
    var selection: Any? = null

    /**
     * For type 0, the id of the device being connected; for type 1, the id of the selected trace;
     * for type 2, the BranchingLambda of the first constructor. Each use is a cast, so a value of
     * another class throws ClassCastException at bind or list-change time.
     */
    @JvmField
    var state: Serializable? = null

    /**
     * Toolbar form whose list changes are reported to stateProvider. onScrollTo stays null, and
     * that null is what sends onCurrentListChanged to the callback branch.
     */
    constructor(
        listener: DispatchLambda,
        stateProvider: BranchingLambda
    ) : super(BlockDiffCallback(14)) {
        type = 2
        this.listener = listener
        this.state = stateProvider
    }

    /**
     * Toolbar commands from plain lambdas: onToolClicked takes the tapped command, and onScrollTo
     * the position the list should show after each list change.
     */
    constructor(
        onToolClicked: (BaseCommand) -> Unit,
        onScrollTo: (Int) -> Unit
    ) : super(BlockDiffCallback(14)) {
        type = 2
        this.listener = onToolClicked
        // Assigned in the constructor body, which runs after the property initializers, so the
        // null initializer declared below does not overwrite it.
        this.onScrollTo = onScrollTo
    }

    /** Position callback of the lambda constructor; null for the other constructors. */
    private var onScrollTo: ((Int) -> Unit)? = null

    /** Whether the toolbar's command buttons take taps (type 2). */
    private var toolsEnabled: Boolean = true

    /** Whether a list change scrolls the list (type 2); off while the list is filtered. */
    private var paging: Boolean = true

    /** Enables or disables every command button. */
    fun setToolsState(enabled: Boolean) {
        toolsEnabled = enabled
        // A full rebind is needed because onBindViewHolder is where toolsEnabled reaches
        // button.isEnabled; without it, visible buttons keep their old state.
        notifyDataSetChanged()
    }

    /** Marks the button of the given command as selected. */
    fun setActiveTool(command: BaseCommand?) {
        // Bind compares each command with this value by equals, so null clears every highlight.
        // The scroll position is not touched until the next list change.
        selection = command
        notifyDataSetChanged()
    }

    /** Shows the group's tools. */
    fun setToolGroup(group: DisplayedTools) {
        // Once the new list is applied, onCurrentListChanged runs and, for type 2, either scrolls
        // the list or passes the list to the state callback.
        submitList(group.tools as List<Any?>)
    }

    /** Whether later list changes scroll the list to the selected command. */
    fun setPaging(enabled: Boolean) {
        // Takes effect only at the next onCurrentListChanged; it neither redraws nor scrolls by
        // itself.
        paging = enabled
    }

    /**
     * Device list. state and selection start as null, so no row shows the connecting or connected
     * look until the caller sets those ids.
     */
    constructor(listener: ScreenEventHandler) : super(BlockDiffCallback(6)) {
        type = 0
        this.listener = listener
    }

    /**
     * Trace palette: listener receives plain taps on a row, while actionHandler, kept in
     * selection, receives long presses and icon taps.
     */
    constructor(
        listener: TraceClickHandler,
        actionHandler: TraceClickHandler
    ) : super(BlockDiffCallback(12)) {
        type = 1
        this.listener = listener
        selection = actionHandler
    }

    /**
     * Only type 1 mixes row kinds: EditableItemData entries give 0 (info row) and every other
     * entry gives 1 (trace row). Types 0 and 2 keep the superclass's view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            1 -> {
                val paletteItem = differ.currentList[position]
                if (paletteItem is EditableItemData) 0 else 1
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val rootView =
                    inflater.inflate(R.layout.bt_device_item, parent, false)

                // Bind the device row; the first missing child view is reported by its id
                var missingId = R.id.deviceName
                val nameView = ViewBindings.findChildViewById(rootView, R.id.deviceName) as TextView?
                if (nameView != null) {
                    missingId = R.id.dimmer
                    val dimmerView = ViewBindings.findChildViewById<View>(rootView, R.id.dimmer)
                    if (dimmerView != null) {
                        missingId = R.id.spinner
                        val spinnerView = ViewBindings.findChildViewById(rootView, R.id.spinner) as ProgressBar?
                        if (spinnerView != null) {
                            missingId = R.id.status
                            val statusView = ViewBindings.findChildViewById(rootView, R.id.status) as TextView?
                            if (statusView != null) {
                                val binding = ProgressBinding(
                                    rootView as ConstraintLayout,
                                    nameView,
                                    dimmerView,
                                    spinnerView,
                                    statusView
                                )
                                return ItemViewHolder(binding)
                            }
                        }
                    }
                }
                // Reached only when one lookup returned null; getResourceName turns the numeric id
                // into a readable name for the message.
                val resourceName = rootView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            1 -> {
                // View type 0 comes only from EditableItemData entries, as set in getItemViewType.
                if (viewType == 0) {
                    PaletteItemBinding.inflateCategory(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).let(::TraceInfoViewHolder)

                } else {
                    val inflater = LayoutInflater.from(parent.context)
                    val rootView =
                        inflater.inflate(R.layout.trace_palette_item, parent, false)

                    // Bind the trace row; the first missing child view is reported by its id
                    var missingId = R.id.actions
                    // Same chain as the device row, over five children; the first missing one,
                    // from actions to traceName, is the one named in the exception.
                    val actionsView = ViewBindings.findChildViewById(rootView, R.id.actions) as ImageView?
                    if (actionsView != null) {
                        missingId = R.id.avatar
                        val avatarView = ViewBindings.findChildViewById(rootView, R.id.avatar) as AvatarBundleView?
                        if (avatarView != null) {
                            missingId = R.id.content
                            val contentLayout = ViewBindings.findChildViewById(rootView, R.id.content) as ConstraintLayout?
                            if (contentLayout != null) {
                                missingId = R.id.modifiedAt
                                val modifiedView = ViewBindings.findChildViewById(rootView, R.id.modifiedAt) as TextView?
                                if (modifiedView != null) {
                                    missingId = R.id.traceName
                                    val traceNameView = ViewBindings.findChildViewById(rootView, R.id.traceName) as TextView?
                                    if (traceNameView != null) {
                                        val binding = MultiVariantBinding(
                                            rootView as ConstraintLayout,
                                            actionsView,
                                            avatarView,
                                            contentLayout,
                                            modifiedView,
                                            traceNameView
                                        )
                                        return TraceItemViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                    val resourceName = rootView.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
            }

            else -> {
                // Only type 2 reaches this branch, because the constructors assign no value other
                // than 0, 1 and 2.
                val dispatch = listener as Function1<*, *>
                val inflater = LayoutInflater.from(parent.context)
                val rootView =
                    inflater.inflate(R.layout.toolbar_item, parent, false)
                        ?: throw NullPointerException("rootView")
                // The root of toolbar_item must itself be a MaterialButton; the same view serves
                // as both the binding's root and its button.
                val button = rootView as MaterialButton
                val binding =
                    SwitchableRootBinding(button, button, 3)

                ToolButtonHolder(binding, dispatch)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(type) {
            0 -> {
                val holder = holder as ItemViewHolder
                val device = getItem(position) as LeicaDevice
                val connectingAddress = state as String?
                val connectedAddress = selection as String?
                val listener = listener as ScreenEventHandler


                val statusView =
                    holder.subtitleView
                val spinnerView =
                    holder.progressBar
                // Spinner and dimmer are hidden first on every bind, because a recycled row may
                // still show them from another device.
                spinnerView.visibility = View.GONE
                val dimmerView =
                    holder.thirdView
                dimmerView.visibility = View.GONE
                holder.titleView.text = device.deviceName

                // A new listener carrying this row's device is set on each bind, so a recycled row
                // never reports the device it showed before.
                holder.itemView.setOnClickListener(
                    ClickDispatcher(listener, 16, device)
                )

                // The connecting check runs first: a device whose id matches both state and
                // selection shows the connecting text. Only when neither id matches does
                // device.state pick the status; values other than 1 and 2 leave the status view's
                // text and visibility unchanged.
                when {
                    connectingAddress == device.deviceId -> {
                        statusView.setText(R.string.leica_status_connecting)
                        statusView.visibility = View.VISIBLE
                        spinnerView.visibility = View.VISIBLE
                        dimmerView.visibility = View.VISIBLE
                    }

                    // Connected: the spinner and the dimmer show, and the status text is hidden.
                    connectedAddress == device.deviceId -> {
                        statusView.visibility = View.GONE
                        spinnerView.visibility = View.VISIBLE
                        dimmerView.visibility = View.VISIBLE
                    }

                    else -> {
                        when (device.state) {
                            1 -> {
                                statusView.setText(R.string.leica_status_not_connected)
                                statusView.visibility = View.VISIBLE
                                spinnerView.visibility = View.GONE
                                dimmerView.visibility = View.GONE
                            }

                            2 -> {
                                statusView.setText(R.string.leica_status_connected)
                                statusView.visibility = View.VISIBLE
                                spinnerView.visibility = View.GONE
                                dimmerView.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            1 -> {
                val paletteItem = getItem(position) as TraceListItem
                // Info rows show only a label; the return keeps them out of the trace-row code
                // below.
                if (holder is TraceInfoViewHolder) {
                    var editedInfo = paletteItem as EditableItemData
                    val separator = holder.separator
                    val context = holder.itemView
                    val nameText = holder.nameText
                    val payload = editedInfo.payload
                    // Enabled: the heading is fed into the R.string.modified format and the
                    // separator is hidden but keeps its space. Otherwise, the plain label shows
                    // with a visible separator.
                    if (editedInfo.enabled) {
                        val resources = context.resources
                        val heading = context.resources.getString(payload.labelResId())
                        val label = resources.getString(R.string.modified, heading)
                        nameText.text = label
                        separator.visibility = View.INVISIBLE
                    } else {
                        nameText.setText(payload.labelResId())

                        separator.visibility = View.VISIBLE
                    }
                    return
                }

                if (holder is TraceItemViewHolder) {
                    val paletteItem = paletteItem as TraceItemHolder
                    val traceItem = paletteItem.item
                    val selectedTraceId = state as String?
                    val selector = traceItem.id
                    // A row is highlighted only when its id equals the selected trace id held in
                    // state.
                    val accepted =selectedTraceId == selector
                    val listener = listener as TraceClickHandler
                    val clickHandler = selection as TraceClickHandler
                    val traceHolder = holder.itemView
                    val authors = traceItem.authors as List<TraceAuthor>
                    val contentView = holder.container
                    // Long press on the content and taps on the icon go to the handler kept in
                    // selection; a plain tap on the content goes to listener.
                    contentView.setOnLongClickListener(
                        BlockLongClickListener(clickHandler, traceItem,2)
                    )

                    contentView.setOnClickListener(
                        ItemClickListener(listener, traceItem, 0)
                    )
                    val iconHolder = holder.icon

                    iconHolder.setOnClickListener(
                        ItemClickListener(clickHandler, traceItem, 1)
                    )

                    val background: Int

                    // The background is set on every bind, so a recycled row loses a highlight it
                    // got for another trace.
                    if (accepted) {
                        val contextTheme = traceHolder.context
                        background = resolveColorAttr(R.attr.selected_surface, contextTheme)
                    } else {
                        val contextTheme = traceHolder.context
                        background = resolveColorAttr(R.attr.surface_100, contextTheme)
                    }

                    traceHolder.setBackgroundColor(background)
                    holder.traceName.text = traceItem.name

                    // The name shown comes from the first author only; for example, firstName "A"
                    // and lastName "B" give "A B".
                    val author = CollectionJoiner.first(authors)
                    val firstName = author.firstName
                    val lastName = author.lastName
                    val fullName = "$firstName $lastName"

                    val traceSpace = holder.traceSpace
                    val resources = traceHolder.resources
                    val date = traceItem.getModifiedDate()
                    val time = date?.time

                    // Today's dates show a short time. Dates in the current year and week show the
                    // full weekday name in the default locale. Older dates use the medium date
                    // format with every comma removed. The week test uses the default locale's
                    // Calendar, so where a week starts follows that locale.
                    val dateStr = if (date != null) {
                        if (DateUtils.isToday(time!!)) {
                            val timeInstance =
                                java.text.DateFormat.getTimeInstance(
                                    java.text.DateFormat.SHORT
                                )

                            timeInstance.format(date)
                        } else {
                            val today = java.util.Calendar.getInstance()
                            val modified = java.util.Calendar.getInstance()
                            modified.setTime(date)

                            if (modified[java.util.Calendar.YEAR] == today[java.util.Calendar.YEAR]
                                && modified[java.util.Calendar.WEEK_OF_YEAR]
                                == today[java.util.Calendar.WEEK_OF_YEAR]
                            ) {
                                val pattern = "EEEE"
                                val locale = Locale.getDefault()
                                val formatter = SimpleDateFormat(pattern, locale)
                                formatter.format(date)
                            } else {
                                val dateInstance =
                                    java.text.DateFormat.getDateInstance(
                                        java.text.DateFormat.MEDIUM
                                    )
                                val formatted = dateInstance.format(date)
                                formatted.replace(",", "")
                            }
                        }
                    } else null

                    // With no modified date, an empty string fills the first format argument; the
                    // author's full name always fills the second.
                    val modifiedText = resources.getString(R.string.trace_item_modified, dateStr ?: "", fullName)
                    traceSpace.text = modifiedText

                    // Builds one AvatarProfile per author, in list order, from the author's
                    // avatar, firstName and lastName; the list is sized to the author count up
                    // front.
                    val avatars = authors.size
                    val avatarFactory = ::AvatarProfile
                    val profiles: ArrayList<AvatarProfile> = ArrayList(avatars)
                    for (item in authors) {
                        val avatar = avatarFactory(item.avatar, item.firstName, item.lastName)

                        profiles.add(avatar)
                    }
                    holder.avatars.setup(profiles)
                    return
                }
            }

            else -> {
                val holder = holder as ToolButtonHolder
                val command = getItem(position) as BaseCommand
                val selectedCommand = selection as BaseCommand?
                val active = command.equals(selectedCommand)

                val button = holder.button

                val label =
                    CommandLabels.getDisplayTitle(command, holder.button.context)

                button.text = label

                // A positive icon id sets the icon; otherwise the icon is cleared, so a recycled
                // button does not keep the previous command's icon.
                if (CommandLabels.getIconResId(command) > 0) {
                    button.setIconResource(CommandLabels.getIconResId(command))
                } else {
                    button.icon = null
                }

                // Clicks go through the holder, which received listener as its dispatch function
                // in onCreateViewHolder.
                button.setOnClickListener(
                    ClickDispatcher(holder, 23, command)
                )

                button.isSelected = active
                // Refreshed for every row by setToolsState's full rebind.
                button.isEnabled = toolsEnabled
                return
            }
        }
    }

    /**
     * Only type 2 reacts to list changes; for types 0 and 1 this does nothing.
     */
    override fun onCurrentListChanged(
        previousList: List<*>,
        currentList: List<*>
    ) {
        when (type) {
            2 -> {
                val scroll = onScrollTo
                if (scroll != null) {
                    // The lambda constructor's form: show the selected command, else the start.
                    if (paging) {
                        // indexOf returns -1 when selection is null or not in the list, and maxOf
                        // turns that into 0. Example: with selection at index 3 the list scrolls
                        // to 3; with no match it scrolls to 0.
                        scroll(maxOf(0, currentList.indexOf(selection)))
                    }
                    return
                }
                // First constructor's form: the BranchingLambda in state receives the whole new
                // list and the selected command, which may be null. paging is not checked on this
                // path.
                val branch = state as BranchingLambda
                val command = selection as BaseCommand?
                branch.invoke(currentList, command)
                return
            }
        }
    }
}
