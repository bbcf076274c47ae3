package app.filebrowser;

/**
 * The companion object of {@link NewFileViewModel}.
 */
public final class NewFileViewModelCompanion {
    NewFileViewModelCompanion() {
    }
}
