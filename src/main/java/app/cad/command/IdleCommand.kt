package app.cad.command

/**
 * The idle prompt: cancels back to the engine's empty command prompt, as DefaultCommand does,
 * posted silently when [silent] is set.
 */
class IdleCommand(val silent: Boolean) : BaseCommand("\u0003", if (silent) 126 else 110, null, null) {

    /** Posted after cancelling any open prompt, like every command. */
    override fun getCancelCommands(): Set<CommandFlag> = setOf(CommandFlag.CANCEL_PROMPT_FIRST)
}
