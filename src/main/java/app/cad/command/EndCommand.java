/*
 * Wraps the _END command text, type 1, in one shared constant END.
 */
package app.cad.command;

public final class EndCommand extends AbstractCommand {
    public static final EndCommand END = new EndCommand("_END", 1);

    public EndCommand(String command, int type) {
        super(command, type);
    }
}
