package app.settings2;

/** Companion of {@link LocalFilesDialog}. */
public final class LocalFilesDialogCompanion {
}
