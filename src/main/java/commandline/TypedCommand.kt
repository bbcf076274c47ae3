package commandline

import app.cad.command.BaseCommand

/**
 * The active tool while a command typed on the command line runs: it has no toolbar button, and
 * entering text while it is active clears the prompt's keyword suggestions.
 */
object TypedCommand : BaseCommand("", 0, null, null)
