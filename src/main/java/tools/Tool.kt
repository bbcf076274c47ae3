package tools

import android.content.Context
import androidx.annotation.StringRes
import com.evrinex.autocadws.R
import app.cloud2.FileEntry
import commandline.AnnotateMarkupTool
import commandline.AnnotateTextTool
import commandline.CommandToolGroup
import commandline.DefaultToolGroup
import commandline.ToolGroup

/**
 * A tool of the command line and toolbar: a command, a tool group, or a keyword option that the
 * drawing offers while a command runs.
 */
interface Tool {
    /** The title shown in the toolbar and on the prompt line. */
    fun displayName(context: Context): String

    /**
     * The name reported to analytics. With [qualified], a tool outside the default group is
     * reported as "group/tool".
     */
    fun analyticsName(context: Context, qualified: Boolean): String

    /** The group whose tools the toolbar shows while this tool is active. */
    fun toolGroup(): ToolGroup = DefaultToolGroup
}

/** A tool with a fixed title and analytics name, both string resources. */
abstract class TitledTool(@StringRes val titleId: Int, @StringRes val analyticsId: Int) : Tool {
    override fun displayName(context: Context): String = context.getString(titleId)

    override fun analyticsName(context: Context, qualified: Boolean): String {
        val name = context.getString(analyticsId)
        val group = toolGroup()
        return if (qualified && group != DefaultToolGroup && group != this) {
            group.analyticsName(context, false) + "/" + name
        } else {
            name
        }
    }

    override fun toString(): String = javaClass.simpleName
}

/** No tool is active. */
object IdleTool : TitledTool(R.string.empty_string, R.string.event_key_user_action_no_tool)

/** The running command filters its own options by the typed text. */
object FilterableCommand : TitledTool(R.string.ToolbarTitle_Find, R.string.event_key_user_action_find)

/** Imports a trace's markup into the drawing. */
object MarkupImportTool : TitledTool(R.string.ToolbarTitle_MarkupImport, R.string.event_key_value_import_markup)

/** Imports markup from a file. */
object MarkupImportFileTool : TitledTool(R.string.ToolbarTitle_MarkupImportFile, R.string.event_key_value_import_markup)

/** The annotation tools: text and markup. */
object AnnotateTool : ToolGroup(R.string.ToolbarTitle_Annotate, R.string.event_key_user_action_annotate) {
    override fun tools(canvasMode: FileEntry, hasSelection: Boolean, layoutEnabled: Boolean, tableStyleEnabled: Boolean): List<Tool> =
        listOf(AnnotateTextTool, AnnotateMarkupTool)
}

/** A command typed into the command line by its name; the group tools are offered to pick from. */
object NamedCommandTool : TitledTool(R.string.ToolbarTitle_NamedCommand, R.string.event_key_value_none) {
    /** The name reported for a typed command. */
    const val commandName = "Named Command"

    override fun toolGroup(): ToolGroup = CommandToolGroup
}

/**
 * A keyword option of the running command ([tool]), as the drawing sends it: its text, and
 * whether it is the option the prompt offers by default.
 */
data class CommandOption(val tool: Tool, val name: String, val isSelected: Boolean) : Tool {
    override fun displayName(context: Context): String = name

    override fun analyticsName(context: Context, qualified: Boolean): String = tool.analyticsName(context, qualified)

    override fun toolGroup(): ToolGroup = tool.toolGroup()
}
