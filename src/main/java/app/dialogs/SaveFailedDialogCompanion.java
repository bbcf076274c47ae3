package app.dialogs;

/**
 * Companion holder with no members, exposed as SaveFailedDialog.Companion.
 */
public final class SaveFailedDialogCompanion {
}
