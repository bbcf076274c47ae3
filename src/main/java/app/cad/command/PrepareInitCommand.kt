package app.cad.command

/** Posted before the touch init script runs: turns the command line's echo off. */
class PrepareInitCommand : AbstractCommand("(setvar \"CMDECHO\" 0)", 1)
