/*
 * Holds the shared ARC constant, which overrides getCancelCommands to report two flags.
 */
package app.cad.command;

import java.util.Set;

public final class ArcCommand extends CadCommand {
    
    public static final ArcCommand ARC = new ArcCommand("ARC", 4);

    public ArcCommand(String name, int variant) {
        super(name, variant);
    }

    @Override
    public final Set getCancelCommands() {
        // A new read-only set is built on each call, holding the menu-macro flag and the
        // cancel-prompt flag.
        return kotlin.collections.SetsKt.setOf(new CommandFlag[]{CommandFlag.TREAT_AS_MENU_MACRO, CommandFlag.CANCEL_PROMPT_FIRST});
    }
}
