package app.dialogs;

/**
 * Companion holder with no members, exposed as ImageNameConflictDialog.Companion.
 */
public final class ImageNameConflictDialogCompanion {
}
