// kotlin.io.FilesKt under another name (getBaseName is nameWithoutExtension), handing on to the real function.
package files;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileMover {
    private FileMover() {
    }

    /** The name up to its last dot (the whole name when it has none). */
    public static String getBaseName(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }
}
