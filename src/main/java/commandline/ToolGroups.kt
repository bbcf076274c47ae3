package commandline

import android.content.Context
import app.cad.command.BaseCommand
import app.cad.command.MtextType
import app.cad.command.RevCloudType
import app.cloud2.FileEntry as CanvasMode
import app.commandline.AttachToolGroup
import app.commandline.CommandLabels
import app.commandline.DrawTool
import app.commandline.EraseTool
import app.commandline.FillTool
import app.commandline.LineTool
import app.commandline.MeasureToolGroup
import app.commandline.PanTool
import app.commandline.SelectCategory
import app.commandline.ViewsPalette
import app.commandline.ZoomTool
import tools.CommandOption
import tools.Tool

/*
 * The toolbar view model's names for the app's command groups and commands (app.commandline,
 * app.cad.command), and for CommandLabels' lookups.
 */
typealias ToolGroup = app.commandline.ToolGroup

typealias DisplayedTools = app.commandline.DisplayedTools

/** The title shown for a tool. */
fun Tool.displayName(context: Context): String = CommandLabels.getDisplayTitle(this, context)

/** The name reported to analytics. */
fun Tool.analyticsName(context: Context, qualified: Boolean): String = CommandLabels.getEventLabel(this, context, qualified)

/** The group a tool belongs to. */
fun Tool.toolGroup(): ToolGroup = CommandLabels.getCategory(this)

/** The group's tools for the drawing's mode and flags. */
@Suppress("UNCHECKED_CAST")
fun ToolGroup.tools(canvasMode: CanvasMode, allowZoom: Boolean, addAlternateTool: Boolean, addEraseTool: Boolean): List<Tool> =
    filterTools(canvasMode, allowZoom, addAlternateTool, addEraseTool) as List<Tool>

/** The group's tools, with the palette and model groups' tools when [includeExtraGroups]. */
@Suppress("UNCHECKED_CAST")
fun ToolGroup.searchableTools(
    canvasMode: CanvasMode,
    allowZoom: Boolean,
    includeExtraGroups: Boolean,
    addAlternateTool: Boolean,
    addEraseTool: Boolean
): List<Tool> = getTools(canvasMode, allowZoom, includeExtraGroups, addAlternateTool, addEraseTool) as List<Tool>

/** The tool an option belongs to. */
val CommandOption.tool: Tool get() = parentTool

/** The sub-command's own flag, as the drawing sends it. */
val CommandOption.isSelected: Boolean get() = isEnabled

/** The tool Enter runs. */
val DisplayedTools.defaultTool: Tool? get() = highlightedTool

@Suppress("UNCHECKED_CAST")
val measureTools: List<Tool> get() = CommandLabels.measureCommands as List<Tool>

/** The toolbar's first level. */
val DefaultToolGroup: ToolGroup get() = MeasureToolGroup.INSTANCE

/** The toolbar while objects are selected. */
val SelectionToolGroup: ToolGroup get() = SelectCategory.INSTANCE

val AttachImageTool: ToolGroup get() = AttachToolGroup.INSTANCE

val LayoutsTool: Tool get() = ViewsPalette.INSTANCE
val BlocksTool: Tool get() = DrawTool.INSTANCE
val SettingsTool: Tool get() = LineTool.INSTANCE
val XrefTool: Tool get() = FillTool.INSTANCE
val PlotToPdfTool: Tool get() = PanTool.INSTANCE

typealias PropertiesTool = ZoomTool

typealias AnnotateTextTool = MtextType

typealias AnnotateMarkupTool = RevCloudType

/** The find palette's tool, which filters the running command's options by the typed text. */
val FilterableTool: Tool get() = EraseTool.INSTANCE

/*
 * Toolbar names with no command or group found for them yet: a plain command and group (a group
 * that filterTools has no branch for lists no tools), and empty filter lists.
 */

/** No command runs, though the command line is open. */
object NoCommandTool : BaseCommand("", 126, null, null)

/** The commands offered with a running command's options when text is typed. */
object CommandToolGroup : ToolGroup()

/** The tool lists the toolbar narrows by the keyboard and overlay state. */
object ToolFilters {
    /** Tools that need the keyboard hidden: kept only while paging excludes it. */
    val excludedTools: List<Tool> = emptyList()

    /** Tools drawn on the overlay: shown only while it is visible. */
    val overlayTools: List<Tool> = emptyList()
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

/** An item list whose display was deferred, replayed later. */
data class PendingItems(val data: ArrayList<CommandOption>)
