/*
 * Exposes one shared MIRROR command built with classId 4 via CadCommand.
 */
package app.cad.command;

public final class MirrorCommand extends CadCommand {
    public static final MirrorCommand mirror = new MirrorCommand("MIRROR", 4, (byte) 0);

    public MirrorCommand(String str, int i, byte b) {
        super(str, i, b);
    }
}
