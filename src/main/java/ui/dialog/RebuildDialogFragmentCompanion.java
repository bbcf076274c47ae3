package ui.dialog;

/**
 * The companion object of RebuildDialogFragment; it holds no members.
 */
public final class RebuildDialogFragmentCompanion {
}
