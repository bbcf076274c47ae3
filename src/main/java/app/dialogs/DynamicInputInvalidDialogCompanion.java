package app.dialogs;

/**
 * Companion holder with no members, exposed as DynamicInputInvalidDialog.Companion.
 */
public final class DynamicInputInvalidDialogCompanion {
}
