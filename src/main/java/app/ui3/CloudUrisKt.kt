/*
 * Holds Uri helpers that push blocking content-resolver reads onto the IO dispatcher. Extensions
 * taken from a Uri's display name are checked against the supported-file and archive lists. Web
 * Uris are recognized by their host, and their path yields a drawing id or a bim360 flag. A
 * content Uri's host maps to a StorageProvider.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import app.cloud2.ArchiveExtensions
import app.cloud2.FileExtensions
import app.cloud2.StorageProvider
import bo.m_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun canWrite(uri: Uri, context: Context): Any {
    return withContext(Dispatchers.IO) {
        // Variant 0 makes UriProbe run its writability check, so the Any result is a Boolean.
        UriProbe(uri, context, 0).run()
    }
}

suspend fun copyUriToFile(
    uri: Uri,
    context: Context,
    file: File
): Any? {
    return withContext(Dispatchers.IO) {
        copyTo(context, uri, file)
    }
}

val drawingPathPattern = Regex("^/acad/me/sid/shares/drawings/([0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12})/editor$")

fun getDrawingId(uri: Uri): String? {
    // A null path becomes the text "null", which fails the anchored pattern. The pattern accepts
    // only lowercase hex in the id, so an uppercase id returns null.
    if (uri.isWebHost() && drawingPathPattern.containsMatchIn(uri.path.toString())) {
        val match = drawingPathPattern.find(uri.path.toString())
        // Whole match plus the single drawing id group
        if (match != null && match.groups.size == 2) {
            return m_2.I0(match.groupValues) as String?
        }
    }
    return null
}

fun Uri.isWebHost(): Boolean {
    return host == "web.app.example"
}


suspend fun getFileType(
    uri: Uri,
    context: Context
): Boolean {
    val extension = getFileExtension(uri, context)
    return FileExtensions.isSupportedExtension(extension)
}

suspend fun getFileSource(uri: Uri, context: Context): Boolean {
    val extension = getFileExtension(uri, context)
    return ArchiveExtensions.isSupportedExtension(extension)
}

suspend fun getFileExtension(uri: Uri, context: Context): String {
    // For "plan.dwg" this gives "dwg" and for "a.tar.gz" it gives "gz". A null name or a name with
    // no dot gives "".
    return (queryDisplayName(uri, context) as String?)?.let { it.substringAfterLast('.', "") } ?: ""
}

fun Uri.isBim360Path(): Boolean {
    // The match is case-sensitive, so "/BIM360/" does not count. A null path gives false.
    return isWebHost() && path?.let { it.contains("/bim360/", false) } == true
}

suspend fun queryDisplayName(uri: Uri, context: Context): Any? {
    return withContext(Dispatchers.IO) {
        getName(context, uri)
    }
}

suspend fun queryIntColumn(
    uri: Uri,
    context: Context,
    column: String?
): Int? {
    return withContext(Dispatchers.IO) {
        // If the column lookup returns null, the result stays null.
        getNumber(context, uri, column)
    }?.toInt()
}

fun Uri.getStorageProvider(): StorageProvider {
    // Hosts must match exactly. A null host or any unlisted host gives UNKNOWN.
    return when (this.host) {
        "com.android.externalstorage.documents" -> StorageProvider.LOCAL_STORAGE
        "com.dropbox.android.FileCache" -> StorageProvider.DROPBOX
        "com.google.android.apps.docs.storage.legacy", "com.google.android.apps.docs.storage" -> StorageProvider.DRIVE
        "com.box.android.fileprovider", "com.box.android.documents" -> StorageProvider.BOX
        "com.microsoft.skydrive.content.StorageAccessProvider", "com.microsoft.skydrive.content.external" -> StorageProvider.ONE_DRIVE
        "com.evrinex.autocadws.fileprovider" -> StorageProvider.UI_TEST_STORAGE

        else -> StorageProvider.UNKNOWN
    }
}
