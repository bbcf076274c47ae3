/*
 * Loads an image preview for the item held by a FileDownloadViewModel, and skips the load if that
 * model's state already holds a value. It logs an analytics event and posts a loading text. It
 * then creates a cache file named after the item's extension and wraps it in a cloud file context,
 * which it stores on the owner. Opening that context hands success to FileLoadAction with this
 * preview's target and index. A failure at any step ends in the owner's general error.
 */
package app.filebrowser

import com.evrinex.autocadws.R
import app.callbacks.OwnerCallback
import app.ui3.CloudItemUtils
import app.loading.LoaderText
import data.value.NamedValue
import app.ui3.FileUtils
import app.sketch.colors.SketchCallback
import kotlinx.coroutines.CoroutineScope

class ImagePreviewCoroutine(
    private val owner: FileDownloadViewModel,
    private val target: Int,
    private val index: Int
) {
    suspend fun invoke(scope: CoroutineScope) {
        val item = this.owner.item

        // A non-null state ends the coroutine before any analytics, loading text or file work
        // happens.
        if (this.owner.state.value != null) {
            return
        }

        val analytics = this.owner.analyticsManager
        val params = arrayOf(
            NamedValue("Opened From", "Internal")
        )

        // Each NamedValue becomes one map entry keyed by its key. With the single parameter here,
        // the map has one entry under "Opened From".
        val map = params.associate { param -> param.key to param.resolveValue() }

        analytics.trackEvent("Image Preview Load", map, false)
        this.owner.loadText.postValue(LoaderText(R.string.imagepreview_loading, null))

        // An exception while creating the file or the context shows the general error and returns
        // without touching owner.fileContext. A null cache file instead yields a null context,
        // which the else branch below turns into the same error.
        val fileContext = try {
            val cloudFileManager = this.owner.fileRepository
            val displayName = CloudItemUtils.getDisplayName(item, this.owner.cloudStorage)
            val file = cloudFileManager.createCacheFile(FileUtils.extensionOf(displayName))

            if (file != null) {
                this.owner.cloudStorage.getFileContext(file.getAbsolutePath(), item)
            } else {
                null
            }
        } catch (exception: Exception) {
            FileDownloadViewModel.showGeneralError(this.owner)
            return
        }

        this.owner.fileContext = fileContext
        val currentFileContext = this.owner.fileContext

        if (currentFileContext != null) {
            // The current time in milliseconds is the open call's string argument. The failure
            // lambda ignores its argument and always shows the general error.
            currentFileContext.open(
                System.currentTimeMillis().toString(),
                { FileLoadAction(currentFileContext, this.owner, this.target, this.index, 0).invoke() },
                { _ -> FileDownloadViewModel.showGeneralError(this.owner) },
                PreviewOpenCallback,
                OwnerCallback(5, this.owner)
            )
        } else {
            FileDownloadViewModel.showGeneralError(this.owner)
        }
    }
}
