package app.cloud2;

/**
 * Drawing file types the app opens, named by their extension in upper case (FileExtensions
 * matches against the constant names).
 */
public enum FileTypeCompanion {
    DWG,
    DXF;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
