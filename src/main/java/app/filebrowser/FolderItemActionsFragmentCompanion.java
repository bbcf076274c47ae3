package app.filebrowser;

/**
 * FolderItemActionsFragment's companion. The sheet is built by its callers with the item under
 * the "ITEM" argument; the companion holds nothing else.
 */
public class FolderItemActionsFragmentCompanion {
}
