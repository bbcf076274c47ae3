package app.commandline;

/**
 * Shared instance of the Blocks palette.
 */
public final class DrawTool extends ModeTool {
    public static final DrawTool INSTANCE = new DrawTool();
}
