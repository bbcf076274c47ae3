/*
 * Holds the shared BEGIN constant, which sends "_BEGIN" with the newline ending from
 * AbstractCommand.
 */
package app.cad.command;

public final class BeginCommand extends AbstractCommand {

    public static final BeginCommand BEGIN = new BeginCommand("_BEGIN" , 1 );

    public BeginCommand(String command, int variant) {
        super(command, variant);
    }
}
