/*
 * Shares the RECTANGLE command with type 6 as the single constant RECTANGLE.
 */
package app.cad.command;

public final class RectangleCommand extends CadCommand {
    public static final RectangleCommand RECTANGLE = new RectangleCommand("RECTANGLE", 6);

    public RectangleCommand(String command, int type) {
        super(command, type);
    }
}
