/*
 * Holds the shared CIRCLE constant, created through CadCommand with variant 6.
 */
package app.cad.command;

public final class CircleCommand extends CadCommand {

    public static final CircleCommand CIRCLE = new CircleCommand("CIRCLE", 6);

    public CircleCommand(String name, int variant) {
        super(name, variant);
    }
}
