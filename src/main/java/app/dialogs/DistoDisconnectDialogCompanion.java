package app.dialogs;

/**
 * Companion holder with no members, exposed as DistoDisconnectDialog.Companion.
 */
public final class DistoDisconnectDialogCompanion {
}
