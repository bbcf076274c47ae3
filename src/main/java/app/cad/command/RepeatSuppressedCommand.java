/*
 * Simple command whose cancel set holds CANCEL_PROMPT_FIRST and SUPPRESS_LAST_COMMAND_FOR_REPEAT,
 * built anew on each call.
 */
package app.cad.command;

import app.collections.CollectionUtils;

import java.util.Set;

public final class RepeatSuppressedCommand extends SimpleCommand {
    @Override
    public final Set getCancelCommands() {
        return CollectionUtils.asSet(new CommandFlag[]{CommandFlag.CANCEL_PROMPT_FIRST, CommandFlag.SUPPRESS_LAST_COMMAND_FOR_REPEAT});
    }

    public RepeatSuppressedCommand(String command, int i, String secondary, String tertiary) {
        super(command, i, secondary, tertiary);
    }
}
