package app.commandline;

import app.cad.command.CadCommand;
import app.cad.command.FindCommand;

/**
 * The toolbar's Find command: "FIND" of type 3 with marker 0, like FINDINCLUDE and FINDMATCH.
 */
public final class Measurable extends CadCommand implements FindCommand {
    public static final Measurable INSTANCE = new Measurable("FIND", 3, (byte) 0);

    public Measurable(String command, int type, byte marker) {
        super(command, type, marker);
    }
}
