/*
 * Routes a URI taken from an incoming Intent to one of three handlers, tried in order. Web links
 * are either resolved as share links in a launched coroutine or, for Forge links, opened, queued
 * behind a Forge connect, or refused. Non-CAD files are imported from SAF when they are images or
 * PDFs. Otherwise they become an item, URI or upgrade event, depending on the source kind and the
 * image import flag. CAD files get a storage permission check and a persisted URI grant before
 * openExternalDrawing is launched.
 */
package app.cloud.ui

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import app.analytics.Event
import app.analytics.filetypes.FileType
import data.value.NamedValue as AnalyticsProperty
import app.ui3.CloudUris
import app.ui3.FileUtils
import app.cloud2.DialogAction
import app.cloud2.FileSourceType
import app.cloud2.ItemsAction
import app.cloud2.AccountCredentials as ProviderTypes
import app.cloud2.StoragePermissionRequest
import app.cloud2.UriAction
import app.cloud2.ViewConfig
import app.cloud2.ViewConfigState
import app.cloud2.ValueEvent
import app.filebrowser.ErrorType
import app.cloud2.InvalidAccountEvent
import app.result.Result.Failure
import app.result.Result.Success
import app.formats.ExternalFileType
import app.intent.extractUri
import logging.Logger
import app.main.CloudSourceKind
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExternalFileOpener(
    private val intent: Intent?,
    private val viewModel: CloudSourcesViewModel,
    private val fileSource: FileSourceType,
    private val item: CloudStorageItem?,
    private val readOnly: Boolean,
    private val sourceKind: CloudSourceKind
) {
    suspend operator fun invoke() {
        // A null intent, or an intent without a URI, ends the call with no event.
        val uri: Uri = intent?.extractUri() ?: return
        if (CloudUris.isWebUri(uri)) {
            // Web links: share links first, then Forge links
            if (CloudUris.isWebUri(uri) && CloudUris.SHARE_LINK_REGEX.containsMatchIn(uri.path.toString())) {
                // When share links are off, a notice is shown instead (the file manager's error
                // dialog for this error). A share link with no key is dropped without any message.
                if (viewModel.isShareLinksEnabled) {
                    val key = CloudUris.getShareLinkKey(uri)
                    if (key != null) {
                        // Resolution runs in its own coroutine on viewModelScope, so invoke
                        // returns without waiting for it.
                        viewModel.viewModelScope.launch { ResolveShareLinkCoroutine(viewModel, key).resolve() }
                    }
                    return
                }
                viewModel.events.value = Event(ValueEvent(ErrorType.SHARE_LINK_TOGGLE_OFF))
                return
            }
            // Web links that are not share links go on only when share links are enabled and the
            // URI is a Forge URI; any other web URI gets the general error.
            if (!viewModel.isShareLinksEnabled || !CloudUris.isForgeUri(uri)) {
                viewModel.errorEvent.value = Event(R.string.error_general)
                return
            }
            when (val result = viewModel.shareLinkOpener.checkAccess()) {
                is Success -> {
                    if (result.value) {
                        viewModel.openShareLink(uri)
                        return
                    }
                    // When access is not granted, a signed-in user has the URI parked in
                    // pendingShareUri and a Forge connect started without an activity; a
                    // signed-out user gets an InvalidAccountEvent.
                    if (viewModel.accountManager.isSignedIn()) {
                        viewModel.pendingShareUri = uri
                        try {
                            viewModel.connectSource(null, ProviderTypes.FORGE, sourceKind)
                        } catch (e: Throwable) {
                            viewModel.pendingShareUri = null
                            if (e is CancellationException) throw e
                            viewModel.errorEvent.value = Event(R.string.error_general)
                        }
                        return
                    }
                    viewModel.events.value = Event(InvalidAccountEvent())
                }
                is Failure -> {
                    viewModel.errorEvent.value = Event(R.string.error_general)
                }
            }
            // Every web URI ends here, so the file handling below never sees one.
            return
        }

        val extension = CloudUris.getExtension(uri, viewModel.context)
        if (!FileUtils.isCadFile(extension)) {
            // Only SAF images and PDFs are imported here; withContext suspends until the import on
            // the io dispatcher finishes, then the call returns.
            if (fileSource == FileSourceType.SAF && (FileUtils.isImageFile(extension) || FileUtils.isPdfFile(extension))) {
                withContext(viewModel.coroutineDispatcher.io) {
                    viewModel.importSafFile(uri, item, fileSource)
                }
                return
            }
            val flags = viewModel
            val state = viewModel.events
            // Every ExternalFileType is allowed except IMAGE, which is dropped while
            // imageImportEnabled is false.
            val allowedTypes = ExternalFileType.values().toList().filter { type ->
                when (type) {
                    ExternalFileType.IMAGE -> flags.imageImportEnabled
                    else -> true
                }
            }
            // Example: a .pdf passes whatever the flag says. A .png passes only with image import
            // on; with it off, it falls through to the info or upgrade message below.
            if (!FileUtils.isImageFile(extension) || allowedTypes.contains(ExternalFileType.IMAGE)) {
                // Ordinals 0 to 2 send an items action and track analytics, and 3 sends a
                // UriAction. Any other ordinal sends nothing before returning.
                when (sourceKind.ordinal) {
                    0, 1, 2 -> {
                        state.value = Event(ItemsAction(uri, null, null, 0))
                        val analytics = viewModel.analyticsManager
                        val openedExtension = CloudUris.getExtension(uri, viewModel.context)
                        // The extension is lowercased before matching, so "JPG" is tracked as
                        // FileType.JPG, while "jpeg" or any unlisted extension is tracked as
                        // UNKNOWN.
                        val fileType = when (openedExtension.lowercase(Locale.getDefault())) {
                            "bmp" -> FileType.BMP
                            "gif" -> FileType.GIF
                            "jpg" -> FileType.JPG
                            "pdf" -> FileType.PDF
                            "png" -> FileType.PNG
                            else -> FileType.UNKNOWN
                        }
                        val attributes = arrayOf(AnalyticsProperty("File Type", fileType))
                        analytics.trackEvent("Select File Screen Load", attributes.associate { it.key to it.resolveValue() }, false)
                    }
                    3 -> state.value = Event(UriAction(uri))
                }
                return
            }
            // A paid plan with image import off gets only an information message; every other case
            // gets an upgrade prompt whose button calls showUpgrade.
            val config = if (flags.isPaidPlan() && !flags.imageImportEnabled) {
                ViewConfig(R.string.open_external_image_info)
            } else {
                ViewConfig(
                    R.string.open_external_file_upgrade,
                    null, R.string.upgrade,
                    { viewModel.showUpgrade() }, 0
                )
            }
            state.value = Event(ViewConfigState(config))
            return
        }

        val data = ExternalDrawingData(uri, fileSource, item, readOnly)
        // Only content URIs are checked. The data is parked in pendingExternalData while storage
        // permission is requested (posted: this runs on the io dispatcher).
        if (uri.scheme == "content") {
            // The request is made only when the URI is not accessible and storage permission is
            // also missing; either one alone lets the open continue.
            if (!CloudUris.isAccessible(uri, viewModel.context) && !viewModel.hasStoragePermission()) {
                viewModel.pendingExternalData = data
                viewModel.events.postValue(Event(StoragePermissionRequest.INSTANCE))
                return
            }
        }

        val context = viewModel.context
        try {
            context?.contentResolver?.persistedUriPermissions?.let { permissions ->
                for (permission in permissions) {
                    Logger.instance.debug(
                        "persisted Uri Permission: ${permission.uri} read=${permission.isReadPermission} write=${permission.isWritePermission}"
                    )
                }
            }
            // A persistable read and write grant is taken only when none exists yet for this exact
            // URI.
            val permission = context?.contentResolver?.persistedUriPermissions?.firstOrNull { it.uri == uri }
            if (permission == null) {
                context?.contentResolver?.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
        } catch (e: Throwable) {
            // A failure here, such as a URI that offered no persistable grant, is only logged, and
            // the drawing is still opened below.
            Logger.instance.error("persistUriPermission error: " + e.message)
        }
        // The open is launched on viewModelScope, so invoke returns before the drawing has been
        // opened.
        viewModel.viewModelScope.launch { viewModel.openExternalDrawing(data) }
    }
}
