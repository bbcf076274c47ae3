/*
 * Defines one command constant, COPY, passing its name, 4 and a zero byte to the CadCommand
 * constructor.
 */
package app.cad.command;

public final class CopyCommandType extends CadCommand {
    public static final CopyCommandType COPY = new CopyCommandType("COPY", 4, (byte) 0);

    public CopyCommandType(String str, int i, byte feature) {
        super(str, i, feature);
    }
}
