/*
 * Geometry command carrying fixed command text, with one shared instance.
 */
package app.cad.command;

public final class AngleCommand extends GeomCommand {
    public static final AngleCommand ANGLE = new AngleCommand(" _ANGLE");

    public AngleCommand(String command) {
        super(command);
    }
}
