package app.commandline;

/**
 * Shared instance of the group that ends the direct-edit tools, after Quick Trim. filterTools has no branch for it, so its tool list is empty.
 */
public final class TrailingTool extends ToolGroup {
    public static final TrailingTool INSTANCE = new TrailingTool();
}
