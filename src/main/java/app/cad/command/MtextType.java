/*
 * Declares the single MTEXT CadCommand constant, built with ordinal 0 and marker 0, with no
 * behavior beyond its base class.
 */
package app.cad.command;

public final class MtextType extends CadCommand {
    public static final MtextType MTEXT = new MtextType("MTEXT", 0, (byte) 0);

    public MtextType(String name, int ordinal, byte marker) {
        super(name, ordinal, marker);
    }
}
