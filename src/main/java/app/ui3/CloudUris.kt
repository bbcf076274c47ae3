package app.ui3

import android.content.Context
import android.net.Uri

/** The checks made on a URI handed to the app (a web link or a file of another app). */
object CloudUris {
    /** The path of a drawing's share link; its one group is the drawing's id. */
    val SHARE_LINK_REGEX: Regex = drawingPathPattern

    /** A link to the app's web host. */
    fun isWebUri(uri: Uri): Boolean = uri.isWebHost()

    /** The drawing id of a share link, null when [uri] is none. */
    fun getShareLinkKey(uri: Uri): String? = getDrawingId(uri)

    /** A link to a document of an Autodesk Docs (BIM 360) project. */
    fun isForgeUri(uri: Uri): Boolean = uri.isBim360Path()

    /** The extension of the file's display name, empty when it has none. */
    suspend fun getExtension(uri: Uri, context: Context): String = getFileExtension(uri, context)

    /** Whether the file can be opened for reading already, with no further permission. */
    fun isAccessible(uri: Uri, context: Context): Boolean =
        try {
            context.contentResolver.openFileDescriptor(uri, "r")?.use { true } ?: false
        } catch (e: Exception) {
            false
        }
}
