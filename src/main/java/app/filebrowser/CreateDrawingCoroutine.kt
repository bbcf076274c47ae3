/*
 * Creates a new drawing from a bundled template and reports the outcome through the host view
 * model's event LiveData. run refreshes storage, logs the create action and remembers the template
 * kind. It then creates an empty .dwg in the source item's local directory and copies the matching
 * .dwt asset into it. File work runs on Dispatchers.IO, while analytics, preference and event
 * updates run on the caller's context. A failed create or copy sets errorEvents; success sets
 * navigationEvents with the new file's path, name, template name and parent item.
 */
package app.filebrowser

import androidx.core.os.bundleOf
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import java.io.File
import kotlin.io.path.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.analytics.ValueFlagEvent
import app.cloud2.ArgsEvent
import app.ui3.CloudItemUtils

class CreateDrawingCoroutine(
    private val hostModel: ItemActionViewModel,
    private val sourceItem: CloudStorageItem,
    private val templateKind: MeasurementSystem,
    private val fileName: String,
) {
    suspend fun run() {
        val fileManager = hostModel.fileManager
        withContext(Dispatchers.IO) {
            fileManager.refreshStorage()
        }

        val analytics = hostModel.analytics
        val source = CloudItemUtils.getProviderLabel(sourceItem, hostModel.cloudProviders)
        // linkedMapOf keeps "Source" before "Template Options" in the reported properties.
        val properties = linkedMapOf(
            "Source" to source,
            "Template Options" to templateKind.label()
        )
        analytics.reportUserAction(
            AnalyticsEnums.component.createNewDrawing, R.string.event_key_user_action_create,
            AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties
        )
        // Remember the chosen template for the next drawing
        hostModel.preferences.lastTemplateKind = templateKind.ordinal

        val baseDirectory = fileManager.storage.getLocalDirectory(sourceItem)
        // ".dwg" is appended when missing, e.g. fileName "plan" gives "<dir>/plan.dwg".
        val path = Path(baseDirectory, if (fileName.endsWith(".dwg", ignoreCase = true)) fileName else fileName + ".dwg").toString()
        val file = withContext(Dispatchers.IO) {
            fileManager.createDrawingFile(path)
        }
        // A null file from createDrawingFile ends the run with the generic error, and no template
        // is copied.
        if (file == null) {
            hostModel.errorEvents.value = ValueFlagEvent(R.string.error_general)
            return
        }

        // when is used as an expression, so any new MeasurementSystem constant must get a template
        // path here before the code compiles.
        val templatePath = when (templateKind) {
            MeasurementSystem.METRIC -> "drawingTemplates" + File.separator + "acadiso.dwt"
            MeasurementSystem.IMPERIAL -> "drawingTemplates" + File.separator + "acadimperial.dwt"
        }
        val context = hostModel.context
        // Fills the new file with the bundled template
        val copied = withContext(Dispatchers.IO) {
            fileManager.copyAsset(context, templatePath, file)
        }
        if (copied) {
            val absolutePath = file.absolutePath
            // This uses the same suffix rule as the path, so the name passed on matches the file
            // name. For example, "A.DWG" stays unchanged because the check ignores case.
            var drawingName = fileName
            if (!drawingName.endsWith(".dwg", ignoreCase = true)) {
                drawingName += ".dwg"
            }
            val templateName = templateKind.label()
            val bundle = bundleOf(
                "NEW_DRAWING_PATH" to absolutePath,
                "NEW_DRAWING_NAME" to drawingName,
                "NEW_DRAWING_TEMPLATE_NAME" to templateName,
                "PARENT_EXTRA" to sourceItem
            )
            hostModel.navigationEvents.value = ValueFlagEvent(ArgsEvent(bundle))
        } else {
            // copyAsset returning false ends with the same generic error as a failed create.
            hostModel.errorEvents.value = ValueFlagEvent(R.string.error_general)
        }
    }
}
