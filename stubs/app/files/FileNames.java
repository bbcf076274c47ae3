// Renamed kotlin.io File.extension on a name: the part after the last dot, or "" when there is none.
package app.files;

public final class FileNames {
    private FileNames() {
    }

    public static String extensionOf(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
