package app.commandline;

/**
 * Shared instance of the edit tool that filterTools adds when addAlternateTool is set and addEraseTool is not.
 */
public final class AlternateEditTool extends ModeTool {
    public static final AlternateEditTool INSTANCE = new AlternateEditTool();
}
