/*
 * Holds the shared SCALE constant, built through the CadCommand constructor with the extra byte.
 */
package app.cad.command;

public final class ScaleTypeCommand extends CadCommand {

    public static final ScaleTypeCommand SCALE = new ScaleTypeCommand("SCALE" , 4 , (byte) 0);

    public ScaleTypeCommand(String name, int variant, byte marker) {
        super(name, variant, marker);
    }
}
