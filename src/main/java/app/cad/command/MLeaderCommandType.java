/*
 * Defines one command constant, MLEADER, passing its name, 0 and a zero byte to the CadCommand
 * constructor.
 */
package app.cad.command;

public final class MLeaderCommandType extends CadCommand {
    public static final MLeaderCommandType MLEADER = new MLeaderCommandType(
            "MLEADER",
            0,
            (byte) 0
    );

    public MLeaderCommandType(String str, int i, byte feature) {
        super(str, i, feature);
    }
}
