package app.dialogs;

/**
 * Companion holder with no members, exposed as SaveChangesDialog.Companion.
 */
public final class SaveChangesDialogCompanion {
}
