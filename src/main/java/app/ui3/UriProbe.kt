/*
 * Probes a Uri in one of two ways, chosen by the variant. Variant 0 first reads the document's
 * flags column and trusts FLAG_SUPPORTS_WRITE. If that bit is missing, it tries to open the Uri
 * for read-write. Any other variant reads the "_size" column.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Variant 0 checks whether the uri is writable, any other variant reads its size.
class UriProbe(
    private val uri: Uri,
    private val context: Context,
    private val variant: Int,
) {
    suspend fun run(): Any = if (variant == 0) {
        val initialFlags = queryIntColumn(uri, context, DocumentsContract.Document.COLUMN_FLAGS)
        if (initialFlags != null && initialFlags and DocumentsContract.Document.FLAG_SUPPORTS_WRITE != 0) {
            true
        } else {
            // Opening an "rw" descriptor and closing it at once tests write access. Any exception,
            // such as a missing file or a denied permission, gives false.
            try {
                context.contentResolver
                    .openFileDescriptor(uri, "rw")
                    ?.close()
                true
            } catch (_: Exception) {
                false
            }
        }
    } else {
        withContext(Dispatchers.IO) {
            // If the size is missing, the result falls back to 0L.
            getNumber(context, uri, "_size")
        } ?: 0L
    }
}
