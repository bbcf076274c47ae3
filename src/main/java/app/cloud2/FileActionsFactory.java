package app.cloud2;

/**
 * Companion of FolderItemActions, the holder the class keeps under Companion.
 */
public final class FileActionsFactory {
}
