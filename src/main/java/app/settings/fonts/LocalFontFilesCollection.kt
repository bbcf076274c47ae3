package app.settings.fonts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** The font files the user keeps on the device, in [fontsFolder]. */
class LocalFontFilesCollection(val fontsFolder: File) {

    /** The font files found by the last [load]. */
    var files: List<File> = emptyList()
        private set

    /** Reads the font files now in [fontsFolder]. */
    suspend fun load() {
        files = withContext(Dispatchers.IO) {
            fontsFolder.listFiles()?.filter { it.isFile }?.sortedBy { it.name } ?: emptyList()
        }
    }

    /** Deletes [fontsFolder] with every font in it. */
    suspend fun deleteAll(): Boolean = withContext(Dispatchers.IO) {
        files = emptyList()
        fontsFolder.deleteRecursively()
    }
}
