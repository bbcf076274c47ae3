/*
 * Trace command with one shared instance whose text ends in a newline.
 */
package app.cad.command;

public final class NewTraceCommand extends AbstractCommand {
    public static final NewTraceCommand NEW_TRACE = new NewTraceCommand("_TRACE _NEW\n", 5);

    public NewTraceCommand(String command, int i) {
        super(command, i);
    }
}
