package app.commandline;

/**
 * Shared instance of the group that leads the direct-edit tools, before Draw. filterTools has no branch for it, so its tool list is empty.
 */
public final class LeadingTool extends ToolGroup {
    public static final LeadingTool INSTANCE = new LeadingTool();
}
