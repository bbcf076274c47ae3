package app.cloud2;

/**
 * Image file types the app opens, named by their extension in upper case (ArchiveExtensions
 * matches against the constant names).
 */
public enum FileSourceCompanion {
    JPG,
    JPEG,
    PNG;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
