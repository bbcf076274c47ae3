// Stand-in for a renamed kotlin.io.FilesKt (file helpers): the called members, handing on to the real functions.
package mo;

import java.io.File;

import kotlin.io.FilesKt;

public final class j {
    private j() {
    }

    /** Copies source over target, creating target's folders; the same as source.copyTo(target, true). */
    public static File I(File source, File target) {
        return FilesKt.copyTo(source, target, true, 8 * 1024);
    }

    /** Deletes the file or folder with all its contents; false when something could not be deleted. */
    public static boolean J(File file) {
        return FilesKt.deleteRecursively(file);
    }

    /** file.nameWithoutExtension: the name up to its last dot (the whole name when it has none). */
    public static String L(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }

    /** The file's extension: the name after its last dot, or "" without one (File.extension). */
    public static String K(File file) {
        return FilesKt.getExtension(file);
    }

    /** file.resolve(relative): relative taken under the folder file (File.resolve). */
    public static File O(File file, String relative) {
        return FilesKt.resolve(file, relative);
    }
}
