package commandline

import android.content.Context
import androidx.annotation.StringRes
import app.cloud2.FileEntry as CanvasMode
import app.cloud2.DirectEditMode as EditorCanvasMode
import com.evrinex.autocadws.R
import tools.AnnotateTool
import tools.CommandOption
import tools.MarkupImportFileTool
import tools.MarkupImportTool
import tools.TitledTool
import tools.Tool

/** A toolbar group: the tools it shows for the drawing's mode, the selection and the feature flags. */
abstract class ToolGroup(@StringRes titleId: Int, @StringRes analyticsId: Int) : TitledTool(titleId, analyticsId) {
    /** A group shows its own tools while it is active. */
    override fun toolGroup(): ToolGroup = this

    abstract fun tools(canvasMode: CanvasMode, hasSelection: Boolean, layoutEnabled: Boolean, tableStyleEnabled: Boolean): List<Tool>

    /**
     * The tools a typed filter searches: the group's own tools and, once text is typed, the tools
     * of the groups among them.
     */
    open fun searchableTools(
        canvasMode: CanvasMode,
        hasSelection: Boolean,
        hasText: Boolean,
        layoutEnabled: Boolean,
        tableStyleEnabled: Boolean
    ): List<Tool> {
        val own = tools(canvasMode, hasSelection, layoutEnabled, tableStyleEnabled)
        if (!hasText) return own
        val nested = own.filterIsInstance<ToolGroup>().filter { it != this }
            .flatMap { it.tools(canvasMode, hasSelection, layoutEnabled, tableStyleEnabled) }
        return (own + nested).distinct()
    }
}

/** A measuring tool; [measureTools] lists them. */
class MeasureTool(@StringRes titleId: Int, @StringRes analyticsId: Int) : TitledTool(titleId, analyticsId)

val measureTools: List<Tool> = listOf(
    MeasureTool(R.string.ToolbarTitle_Distance, R.string.event_key_value_distance),
    MeasureTool(R.string.ToolbarTitle_Area, R.string.event_key_value_area),
    MeasureTool(R.string.ToolbarTitle_Angle, R.string.event_key_value_angle),
    MeasureTool(R.string.ToolbarTitle_Radius, R.string.event_key_value_radius),
    MeasureTool(R.string.ToolbarTitle_QuickMeasure, R.string.event_key_value_quick_measure)
)

/** A command that opens its own screen or palette. */
object LayoutsTool : TitledTool(R.string.ToolbarTitle_Layouts, R.string.event_key_value_views)
object BlocksTool : TitledTool(R.string.Toolbar_Tokens_Blocks_Insert, R.string.event_key_value_blocks)
object SettingsTool : TitledTool(R.string.ToolbarTitle_Settings, R.string.event_key_value_settings)
object XrefTool : TitledTool(R.string.titlePaletteXrefs, R.string.event_key_value_xref)
object PlotToPdfTool : TitledTool(R.string.ToolbarTitle_Plot, R.string.event_key_value_plot_to_pdf)

/** The properties of the selection (or the current ones without a selection). */
object PropertiesTool : TitledTool(R.string.ToolbarTitle_Properties, R.string.event_key_value_properties)

/** Text and markup annotations, in the annotate group. */
object AnnotateTextTool : TitledTool(R.string.ToolbarTitle_MText, R.string.event_key_value_mtext) {
    override fun toolGroup(): ToolGroup = AnnotateTool
}
object AnnotateMarkupTool : TitledTool(R.string.ToolbarTitle_Revcloud, R.string.event_key_value_rev_cloud) {
    override fun toolGroup(): ToolGroup = AnnotateTool
}

/** No command runs, though the command line is open. */
object NoCommandTool : TitledTool(R.string.empty_string, R.string.event_key_user_action_no_tool)

/** The typed text filters the running command's keyword options. */
object FilterableTool : TitledTool(R.string.ToolbarTitle_Find, R.string.event_key_user_action_find)

/** The toolbar while nothing is selected: the drawing's commands for its mode. */
object DefaultToolGroup : ToolGroup(R.string.ToolbarTitle_Draw, R.string.event_key_user_action_draw) {
    override fun tools(canvasMode: CanvasMode, hasSelection: Boolean, layoutEnabled: Boolean, tableStyleEnabled: Boolean): List<Tool> {
        val list = ArrayList<Tool>()
        if (canvasMode is EditorCanvasMode) {
            list += listOf(AnnotateTool, BlocksTool, AttachImageTool, XrefTool)
        } else {
            list += MarkupImportTool
        }
        list += measureTools
        if (layoutEnabled) list += LayoutsTool
        list += listOf(SettingsTool, PlotToPdfTool)
        return list
    }
}

/** The toolbar while objects are selected: their properties first. */
object SelectionToolGroup : ToolGroup(R.string.toolbarSelect, R.string.event_key_user_action_select) {
    override fun tools(canvasMode: CanvasMode, hasSelection: Boolean, layoutEnabled: Boolean, tableStyleEnabled: Boolean): List<Tool> =
        listOf<Tool>(PropertiesTool) + DefaultToolGroup.tools(canvasMode, hasSelection, layoutEnabled, tableStyleEnabled)
}

/** The commands offered with a running command's options when text is typed. */
object CommandToolGroup : ToolGroup(R.string.ToolbarTitle_NamedCommand, R.string.event_key_value_none) {
    override fun tools(canvasMode: CanvasMode, hasSelection: Boolean, layoutEnabled: Boolean, tableStyleEnabled: Boolean): List<Tool> {
        val group = if (hasSelection) SelectionToolGroup else DefaultToolGroup
        return group.tools(canvasMode, hasSelection, layoutEnabled, tableStyleEnabled)
    }
}

/** Attaching an image or a reference file: the sources it is taken from. */
object AttachImageTool : ToolGroup(R.string.attach_xref, R.string.event_key_user_action_annotate_attach_image) {
    override fun tools(canvasMode: CanvasMode, hasSelection: Boolean, layoutEnabled: Boolean, tableStyleEnabled: Boolean): List<Tool> =
        listOf(XrefTool, MarkupImportFileTool)
}

/** The tool lists the toolbar narrows by the keyboard and overlay state. */
object ToolFilters {
    /** Tools that need the keyboard hidden: kept only while paging excludes it. */
    val excludedTools: List<Tool> = listOf(AnnotateTextTool)

    /** Tools drawn on the overlay: shown only while it is visible. */
    val overlayTools: List<Tool> = listOf(AnnotateMarkupTool)
}

/**
 * Orders the toolbar's tools. Kind 0 ranks the tools whose title starts with the typed filter
 * first; kind 1 ranks the tools of the shown group first.
 */
class ToolComparator(private val viewModel: ToolbarViewModel, private val kind: Int) : Comparator<Tool> {
    override fun compare(first: Tool, second: Tool): Int = rank(first).compareTo(rank(second))

    private fun rank(tool: Tool): Int {
        val context: Context = viewModel.context
        return if (kind == 0) {
            val text = viewModel.filterText.value ?: return 0
            if (tool.displayName(context).startsWith(text, ignoreCase = true)) 0 else 1
        } else {
            if (tool.toolGroup() == viewModel.toolGroup) 0 else 1
        }
    }
}

/** The tools shown, and the one that Enter runs (none without a filter). */
data class DisplayedTools(val tools: List<Tool>, val defaultTool: Tool?)

/** An item list whose display was deferred, replayed later. */
data class PendingItems(val data: ArrayList<CommandOption>)
