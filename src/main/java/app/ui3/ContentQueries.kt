package app.ui3

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

// Blocking reads of a uri through the content resolver; the suspend helpers in CloudUrisKt run
// them on the IO dispatcher.

/** The uri's display name: a file uri's file name, else the provider's DISPLAY_NAME column. */
fun getName(context: Context, uri: Uri): String? {
    if (uri.scheme == ContentResolver.SCHEME_FILE) {
        return uri.path?.let { File(it).name }
    }
    return context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
    }
}

/**
 * The number in the given column of the uri's row; null when the provider has no such row or
 * column or leaves it empty. A file uri answers its size ("_size") from the file.
 */
fun getNumber(context: Context, uri: Uri, column: String?): Long? {
    if (column == null) {
        return null
    }
    if (uri.scheme == ContentResolver.SCHEME_FILE) {
        val file = uri.path?.let { File(it) }
        return if (column == OpenableColumns.SIZE && file != null && file.exists()) file.length() else null
    }
    return context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
        val index = cursor.getColumnIndex(column)
        if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) cursor.getLong(index) else null
    }
}

/**
 * Copies the uri's bytes into folder, under the uri's display name, and returns the copy; null
 * when the provider gives no stream.
 */
fun copyTo(context: Context, uri: Uri, folder: File): File? {
    val name = getName(context, uri) ?: uri.lastPathSegment ?: return null
    folder.mkdirs()
    val target = File(folder, File(name).name)
    val input = context.contentResolver.openInputStream(uri) ?: return null
    input.use { source ->
        target.outputStream().use { source.copyTo(it) }
    }
    return target
}
