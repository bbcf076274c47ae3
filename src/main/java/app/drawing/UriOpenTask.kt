/*
 * Copies a drawing's content URI into the app cache and points the drawing view model at that
 * copy. invoke first works out whether the drawing may be edited, then runs the copy on the IO
 * dispatcher. Any failure reports a load error, posts a general error and stops. On success it
 * fills in the file info, parent, name and loading event. copyToLocalFile names the copy by the
 * provider's display name, else the URI's last segment, else a default.
 */
package app.drawing

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.OpenableColumns
import app.analytics.ValueFlagEvent
import app.cloud2.ExternalFileInfo
import app.cloud2.FileSourceType
import app.cloud2.ValueEvent
import app.filebrowser.ErrorType
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Opens a drawing handed over as a content URI: its content is copied to a local file, which the
 * drawing then loads. The copy may be written back to the URI only when the URI grants write
 * access and no copy was asked for.
 */
class UriOpenTask(
    private val viewModel: DrawingViewModel,
    private val uri: Uri,
    private val trigger: FileSourceType,
    private val forceCopy: Boolean,
    private val parent: CloudStorageItem?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.appContext
        // canEdit is false whenever forceCopy is set; the write-permission check only decides the
        // other case.
        val canEdit = !forceCopy &&
            context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED
        // Any exception from the copy, a null input stream included, lands in the catch before the
        // view model's file state is touched.
        val file = try {
            withContext(viewModel.coroutineDispatcher.io) { copyToLocalFile(context) }
        } catch (e: Exception) {
            viewModel.handleLoadError(trigger, uri, canEdit, e.message ?: "Copy failed", emptyMap())
            viewModel.errorLive.value = ValueFlagEvent(ValueEvent(ErrorType.GENERAL))
            return
        }
        viewModel.fileInfo = ExternalFileInfo(trigger, uri, file, canEdit, forceCopy)
        viewModel.cloudFileItem = parent
        viewModel.drawingNameLive.value = file.name
        // Posted last, after the other view model fields are set; it carries the local path to
        // load.
        viewModel.isLoadingLive.value = ValueFlagEvent(file.path)
    }

    private fun copyToLocalFile(context: Context): File {
        val name = displayName(context) ?: uri.lastPathSegment ?: "drawing.dwg"
        val dir = File(context.cacheDir, "External")
        dir.mkdirs()
        // Only the last path component is kept, so "a/b.dwg" becomes "b.dwg" in the External
        // folder; an existing file of that name is overwritten.
        val target = File(dir, File(name).name)
        val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return target
    }

    /**
     * Null when the query returns no cursor, no rows, or a null name.
     */
    private fun displayName(context: Context): String? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        }
}
