package app.ui3

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

/**
 * Writes the file's bytes over the uri's content (a drawing saved back to the place it was opened
 * from). Blocking I/O: callers run it on the IO dispatcher.
 */
fun copyFileToUri(context: Context, uri: Uri, file: File) {
    // "wt" truncates, so a shorter drawing leaves none of the old bytes behind.
    val output = context.contentResolver.openOutputStream(uri, "wt")
        ?: throw IOException("Cannot write to $uri")
    output.use { target ->
        file.inputStream().use { it.copyTo(target) }
    }
}
