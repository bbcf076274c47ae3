/*
 * Holds the shared ROTATE constant, built through the CadCommand constructor with the extra byte.
 */
package app.cad.command;

public final class RotateToolType extends CadCommand {

    public static final RotateToolType ROTATE = new RotateToolType("ROTATE" , 4 , (byte) 0);

    public RotateToolType(String name, int variant, byte marker) {
        super(name, variant, marker);
    }
}
