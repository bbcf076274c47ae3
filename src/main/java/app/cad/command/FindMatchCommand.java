/*
 * Shares the FINDMATCH command, type 3, marker 0, as FIND_MATCH and marks it as a FindCommand.
 */
package app.cad.command;

public final class FindMatchCommand extends CadCommand implements FindCommand {
    public static final FindMatchCommand FIND_MATCH = new FindMatchCommand("FINDMATCH", 3, (byte)0);

    public FindMatchCommand(String command, int type, byte marker) {
        super(command, type, marker);
    }
}
