/*
 * Wraps the _ALL command text, type 1, in one shared constant ALL.
 */
package app.cad.command;

public final class AllCommand extends AbstractCommand {
    public static final AllCommand ALL = new AllCommand("_ALL", 1);

    public AllCommand(String command, int type) {
        super(command, type);
    }
}
