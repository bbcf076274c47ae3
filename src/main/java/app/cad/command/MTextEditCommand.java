/*
 * Holds the shared MTEDIT constant, built through the CadCommand constructor that takes an extra
 * byte.
 */
package app.cad.command;

public final class MTextEditCommand extends CadCommand {
    
    public static final MTextEditCommand MTEDIT = new MTextEditCommand("MTEDIT" , 4  , (byte) 0);

    public MTextEditCommand(String name, int variant, byte marker) {
        super(name, variant, marker);
    }
}
