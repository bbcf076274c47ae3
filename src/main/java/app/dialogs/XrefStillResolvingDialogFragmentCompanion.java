package app.dialogs;

/**
 * Companion holder with no members, exposed as XrefStillResolvingDialogFragment.Companion.
 */
public final class XrefStillResolvingDialogFragmentCompanion {
}
