/*
 * Wraps a command string with an integer mode; the cancel set is built from CommandFlag.NONE for
 * mode 0 and for every other mode alike.
 */
package app.cad.command;

import java.util.Set;

public final class ModeCommand extends CadCommand {
    public final int mode;

    public ModeCommand(String command, int mode) {
        super(command);
        this.mode = mode;
    }

    @Override
    public final Set getCancelCommands() {
        switch (this.mode) {
            case 0:
                return pq.d_2.x(CommandFlag.NONE);
            default:
                return pq.d_2.x(CommandFlag.NONE);
        }
    }
}
