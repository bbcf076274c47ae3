/*
 * Exposes one shared ".-BLOCK" command; CadCommand's two-string constructor gives it classId 1 and
 * code 118.
 */
package app.cad.command;

public final class BlockCommand extends CadCommand {
    public static final BlockCommand block = new BlockCommand(".-BLOCK", null);

    public BlockCommand(String str, String str2) {
        super(str, str2);
    }
}
