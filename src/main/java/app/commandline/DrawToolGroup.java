package app.commandline;

/**
 * Shared instance. filterTools gives it the draw commands.
 */
public final class DrawToolGroup extends ToolGroup {
    public static final DrawToolGroup INSTANCE = new DrawToolGroup();
}
