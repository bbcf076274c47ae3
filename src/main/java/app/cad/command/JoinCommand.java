/*
 * Holds a single shared JOIN command created with classId 4.
 */
package app.cad.command;

public final class JoinCommand extends CadCommand {
    public static final JoinCommand join = new JoinCommand("JOIN", 4, (byte) 0);

    public JoinCommand(String str, int i, byte b) {
        super(str, i, b);
    }
}
