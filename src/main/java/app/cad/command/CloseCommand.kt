package app.cad.command

/** Closes the open drawing: the engine's CLOSE command. */
object CloseCommand : AbstractCommand("_CLOSE", 1)
