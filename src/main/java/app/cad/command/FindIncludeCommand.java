/*
 * Shares the FINDINCLUDE command, type 3, marker 0, as FIND_INCLUDE and marks it as a FindCommand.
 */
package app.cad.command;

public final class FindIncludeCommand extends CadCommand implements FindCommand {
    public static final FindIncludeCommand FIND_INCLUDE = new FindIncludeCommand("FINDINCLUDE", 3, (byte)0);

    public FindIncludeCommand(String command, int type, byte marker) {
        super(command, type, marker);
    }
}
