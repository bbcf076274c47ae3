package tools

import app.cad.command.BaseCommand
import app.cad.command.DefaultCommand
import app.cad.command.NamedSubCommand
import app.commandline.AnnotateToolGroup
import app.commandline.ImageSourceToolGroup
import app.commandline.Measurable

/*
 * The toolbar's names for the app's commands (app.cad.command, app.commandline): a tool is a
 * command, a keyword option of the running command is its named sub-command.
 */
typealias Tool = BaseCommand

typealias CommandOption = NamedSubCommand

/** No tool is active: the default command. */
val IdleTool: Tool get() = DefaultCommand.INSTANCE

/** The find command, which filters by the typed text. */
val FilterableCommand: Tool get() = Measurable.INSTANCE

typealias AnnotateTool = AnnotateToolGroup

/** The markup import group. */
typealias MarkupImportTool = ImageSourceToolGroup

/*
 * Toolbar names with no command found for them yet: plain commands that nothing sends, so the
 * toolbar's checks for them never match.
 */

/** Imports markup from a file. */
object MarkupImportFileTool : BaseCommand("", 126, null, null)

/** A command typed into the command line by its name. */
object NamedCommandTool : BaseCommand("", 126, null, null) {
    /** The name reported for a typed command. */
    const val commandName = "Named Command"
}
