package app.commandline;

/**
 * Shared instance of the Select category. filterTools has no branch for it, so its tool list is empty.
 */
public final class SelectCategory extends ToolGroup {
    public static final SelectCategory INSTANCE = new SelectCategory();
}
