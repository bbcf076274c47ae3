package app.commandline;

import app.cad.command.CadCommand;

/**
 * The toolbar's dimension command: "DIM" with the "^C^C" prefix.
 */
public final class FlagState extends CadCommand {
    public static final FlagState INSTANCE = new FlagState("DIM", 0);

    public FlagState(String command, int flags) {
        super(command, flags);
    }
}
