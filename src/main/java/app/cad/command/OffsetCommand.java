/*
 * Holds the shared OFFSET constant, built through the CadCommand constructor with the extra byte.
 */
package app.cad.command;

public final class OffsetCommand extends CadCommand {

    public static final OffsetCommand OFFSET = new OffsetCommand("OFFSET" , 4 , (byte) 0);

    public OffsetCommand(String name, int variant, byte marker) {
        super(name, variant, marker);
    }
}
