/*
 * CadCommand that forwards its five constructor arguments unchanged and reports SUPPRESS_ECHO and
 * CANCEL_PROMPT_FIRST from getCancelCommands, building a new set on each call.
 */
package app.cad.command;

import java.util.Set;

public final class SilentCommand extends CadCommand {
    @Override // app.cad.command.BaseCommand
    public final Set<CommandFlag> getCancelCommands() {
        return kotlin.collections.SetsKt.setOf(new CommandFlag[]{CommandFlag.SUPPRESS_ECHO, CommandFlag.CANCEL_PROMPT_FIRST});
    }

    public SilentCommand(int i, int i2, String str, String str2, String str3) {
        super(i, i2, str, str2, str3);
    }
}
