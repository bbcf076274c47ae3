/*
 * Holds the shared LINE constant, created through CadCommand with variant 6.
 */
package app.cad.command;

public final class LineCommand extends CadCommand {
    
    public static final LineCommand LINE = new LineCommand("LINE", 6);

    public LineCommand(String name, int variant) {
        super(name, variant);
    }
}
