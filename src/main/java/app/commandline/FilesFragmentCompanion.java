package app.commandline;

/**
 * Shared instance of the Measure category. filterTools has no branch for it, so its tool list is empty.
 */
public final class FilesFragmentCompanion extends ToolGroup {
    public static final FilesFragmentCompanion INSTANCE = new FilesFragmentCompanion();
}
