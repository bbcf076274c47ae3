/*
 * Single shared pan tool, built with enabled set to true and passed to SingleFingerPanCommand.
 */
package app.commandline;

import app.cad.command.SingleFingerPanCommand;

public final class SingleFingerPanTool extends SingleFingerPanCommand {
    public static final SingleFingerPanTool INSTANCE = new SingleFingerPanTool(true);

    public SingleFingerPanTool(boolean enabled) {
        super(enabled);
    }
}
