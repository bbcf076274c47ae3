package app.commandline;

/**
 * Shared instance. filterTools gives it the attach-image commands; it is hidden on shared and writable files.
 */
public final class AttachToolGroup extends ToolGroup {
    public static final AttachToolGroup INSTANCE = new AttachToolGroup();
}
