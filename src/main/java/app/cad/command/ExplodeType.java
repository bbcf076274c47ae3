/*
 * Declares the single EXPLODE CadCommand constant, built with ordinal 4 and marker 0, and adds no
 * behavior of its own.
 */
package app.cad.command;

public final class ExplodeType extends CadCommand {
    public static final ExplodeType EXPLODE = new ExplodeType("EXPLODE", 4, (byte) 0);

    public ExplodeType(String name, int ordinal, byte marker) {
        super(name, ordinal, marker);
    }
}
