package app.dialogs;

/**
 * Companion holder with no members, exposed as ShareLinkSaveRequiredDialog.Companion.
 */
public final class ShareLinkSaveRequiredDialogCompanion {
}
