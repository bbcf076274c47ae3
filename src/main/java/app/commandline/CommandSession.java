package app.commandline;

/**
 * Shared instance of the Layers palette.
 */
public final class CommandSession extends ModeTool {
    public static final CommandSession INSTANCE = new CommandSession();
}
