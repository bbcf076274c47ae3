package app.fileactions;

/**
 * The companion object of {@link OpenRecentFileErrorDialogFragment}.
 */
public final class OpenRecentFileErrorDialogFragmentCompanion {
    OpenRecentFileErrorDialogFragmentCompanion() {
    }
}
