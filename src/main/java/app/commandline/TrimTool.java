/*
 * Single shared TrimTool, a CadCommand named TRIM built with ids 122 and 5, a three-line command
 * script and a null extra.
 */
package app.commandline;

import app.cad.command.CadCommand;

public final class TrimTool extends CadCommand {
    public static final TrimTool INSTANCE = new TrimTool(122, 5, "TRIM", "_UNDO\n_BEGIN\n_COMMANDPREVIEW 0\n", null);

    public TrimTool(int commandId, int groupId, String name, String script, String extra) {
        super(commandId, groupId, name, script, extra);
    }
}
