package app.canvas

import app.cad.command.DependencyType
import app.cad.command.EndpointType
import app.cad.command.XrefEntry
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocad.engine.generated.AllXrefs
import com.evrinex.autocad.engine.generated.XrefsCollection
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Queries of the open drawing that the canvas screens await. */
object CanvasUtil {

    /**
     * The drawing's external references as entries: each drawing xref, then the images of each,
     * or the engine's error as a [CanvasException.FabricException].
     */
    suspend fun getXrefs(): Result<List<XrefEntry>> = suspendCoroutine { continuation ->
        XrefsCollection.INSTANCE.getXrefs(
            { xrefs -> continuation.resume(Success(entriesOf(xrefs as AllXrefs))) },
            { _: Any?, message: Any? ->
                continuation.resume(Failure(CanvasException.FabricException(message as String)))
            }
        )
    }

    private fun entriesOf(xrefs: AllXrefs): List<XrefEntry> {
        val drawings = xrefs.dwgXrefs.map {
            entryOf(it.id, it.name, it.foundPath, it.savedPath, it.status.value, DependencyType.Dwg)
        }
        val images = xrefs.dwgXrefs.flatMap { it.images }.map {
            entryOf(it.id, it.name, it.foundPath, it.savedPath, it.status.value, DependencyType.Image)
        }
        return drawings + images
    }

    // The found path is preferred; the referenced file's extension is appended to the name.
    private fun entryOf(
        id: Long,
        name: String,
        foundPath: String,
        savedPath: String,
        status: Int,
        type: DependencyType
    ): XrefEntry {
        val file = if (foundPath.isNotEmpty()) File(foundPath) else File(savedPath)
        val extension = file.extension
        val displayName = if (extension.isNotEmpty()) "$name.$extension" else name
        val endpoint = EndpointType.valueMap[status] ?: throw IllegalStateException("Invalid XrefStatus type")
        return XrefEntry(id, displayName, foundPath, savedPath, file, endpoint, type, null, null)
    }
}
