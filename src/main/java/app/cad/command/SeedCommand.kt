package app.cad.command

/** Sets the engine's pick box to [size] pixels, the touch target the canvas starts with. */
class SeedCommand(val size: Int) : AbstractCommand("(setvar \"PICKBOX\" $size)", 1)
