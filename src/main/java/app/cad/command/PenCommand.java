/*
 * Shares one labeled command, label and text both Pen, as PEN.
 */
package app.cad.command;

public final class PenCommand extends LabeledCommand {
    public static final PenCommand PEN = new PenCommand("Pen", "Pen");

    public PenCommand(String label, String command) {
        super(label, command);
    }
}
