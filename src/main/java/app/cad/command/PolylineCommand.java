/*
 * Shares the PLINE command with type 6 as the single constant POLYLINE.
 */
package app.cad.command;

public final class PolylineCommand extends CadCommand {
    public static final PolylineCommand POLYLINE = new PolylineCommand("PLINE", 6);

    public PolylineCommand(String command, int type) {
        super(command, type);
    }
}
