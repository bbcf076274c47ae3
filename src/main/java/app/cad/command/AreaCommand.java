/*
 * Geometry command for area, with one shared, prebuilt instance.
 */
package app.cad.command;

public final class AreaCommand extends GeomCommand {
    public static final AreaCommand AREA = new AreaCommand(" _AREA");

    public AreaCommand(String command) {
        super(command);
    }
}
