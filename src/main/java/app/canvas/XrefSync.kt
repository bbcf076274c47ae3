/*
 * Reads, reloads and reconciles a drawing's external references. loadResolved fetches them from
 * the engine on the main dispatcher and keeps only resolved ones. reloadXref turns the engine's
 * success and error callbacks into one suspended AwaitableResult. syncXrefs turns an AllXrefs
 * snapshot into entries, links sub-drawings and images to their parent drawing, and posts two
 * lists to the event queue. resolvedXrefs carries state from one syncXrefs call to the next.
 */
package app.canvas

import app.cad.command.DependencyType
import app.cad.command.EndpointType
import app.cad.command.XrefEntry
import app.ui.compose.ListLambda
import app.events.EventQueue
import app.result.Result as AwaitableResult
import com.evrinex.autocad.engine.generated.AllXrefs
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocad.engine.generated.XrefsCollection
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class XrefSync(
    val sink: EventQueue
) {

    /**
     * Null until the first syncXrefs run, after which it holds every entry from the latest run,
     * whatever its status, as the baseline for the next diff.
     */
    @JvmField var resolvedXrefs: List<XrefEntry>? = null

    suspend fun loadResolved(): List<XrefEntry> {
        // A failed lookup yields an empty list, so callers cannot tell a failure apart from having
        // no resolved references.
        return when (val result = withContext(Dispatchers.Main) { CanvasUtil.getXrefs() }) {
            is AwaitableResult.Success -> result.value
                .filter { it.status == EndpointType.RESOLVED }
            is AwaitableResult.Failure -> emptyList()
        }
    }

    // Points the engine's reference at the given file: a drawing reference by ordinal 0, an image
    // by ordinal 1. The engine's error comes back as a FabricException.
    suspend fun reloadXref(xref: XrefEntry, path: String): AwaitableResult<Unit> = withContext(Dispatchers.Main) {
        // Suspends until the engine calls one of the two callbacks, and resumes with Success or
        // with a Failure that wraps the message.
        suspendCoroutine { continuation ->
            val success = { continuation.resume(AwaitableResult.Success(Unit)) }
            val error = { _: Any?, message: Any? ->
                continuation.resume(AwaitableResult.Failure(CanvasException.FabricException(message as String)))
            }
            when (xref.xrefType.ordinal) {
                0 -> XrefsCollection.INSTANCE.resolveDwgXref(xref.id, path, success, error)
                else -> XrefsCollection.INSTANCE.resolveImageXref(xref.id, path, success, error)
            }
        }
    }
}

/**
 * Later entries with an id that is already in xrefMap replace the earlier ones there, although
 * both stay in the posted lists.
 */
fun XrefSync.syncXrefs(xrefs: AllXrefs) {
    val sink = sink
    val xrefMap = LinkedHashMap<Long, XrefEntry>()

    // Builds an entry and registers it by id; the referenced file's extension is appended to the name
    fun toEntry(
        id: Long,
        xrefName: String,
        foundPath: String,
        savedPath: String,
        statusValue: Int,
        type: DependencyType
    ): XrefEntry {
        // An unknown status code throws and aborts the whole sync before anything is posted.
        val status = EndpointType.valueMap[statusValue]
            ?: throw IllegalStateException("Invalid XrefStatus type")
        // The found path wins over the saved path, so a base name "Base" with foundPath
        // "/x/plan.dwg" becomes "Base.dwg"; with no extension the name is left unchanged.
        val file = if (foundPath.isNotEmpty()) File(foundPath) else File(savedPath)
        val extension = file.extension
        val name = if (extension.isNotEmpty()) "$xrefName.$extension" else xrefName
        val entry = XrefEntry(id, name, foundPath, savedPath, file, status, type, null, null)
        xrefMap[id] = entry
        return entry
    }

    val allXrefs = xrefs.dwgXrefs.map { dwgXref ->
        toEntry(
            dwgXref.id,
            dwgXref.name,
            dwgXref.foundPath,
            dwgXref.savedPath,
            dwgXref.status.value,
            DependencyType.Dwg
        )
    }

    // Images are nested under each drawing reference and are flattened here into one list of image
    // entries.
    val processedDwgXrefs = xrefs.dwgXrefs.flatMap { it.images }
    val imageEntries = processedDwgXrefs.map { imageXref ->
        toEntry(
            imageXref.id,
            imageXref.name,
            imageXref.foundPath,
            imageXref.savedPath,
            imageXref.status.value,
            DependencyType.Image
        )
    }

    for (dwgXref in xrefs.dwgXrefs) {
        // Sub-reference ids that match no built entry are skipped instead of failing.
        val xref = xrefMap[dwgXref.id] ?: continue
        for (subId in dwgXref.subXrefs) {
            val sub = xrefMap[subId] ?: continue
            sub.parent = xref
        }
        for (imageXref in dwgXref.images) {
            val image = xrefMap[imageXref.id] ?: continue
            image.parent = xref
        }
    }

    val allEntries = allXrefs + imageEntries
    // On the first sync the previous list is empty, so every entry counts as unresolved.
    val previous = resolvedXrefs ?: emptyList()
    // Keeps only entries whose state is new compared to the previous sync
    val unresolved = allEntries.filter { entry ->
        val hasSuccessful = previous.any { it.id == entry.id && it.status == entry.status }
        // This also drops an entry that has gone from RESOLVED to file-not-found: a previous
        // RESOLVED entry with id 5 that is now not found is not posted under 7.
        val needsResolution = entry.status == EndpointType.UNRESOLVEDFILENOTFOUND &&
            previous.any { it.id == entry.id && it.status == EndpointType.RESOLVED }
        !(hasSuccessful || needsResolution)
    }

    // The baseline is replaced between the two posts, and each post gets its own ArrayList copy.
    sink.post(ListLambda(7, ArrayList(unresolved)))
    resolvedXrefs = allEntries
    sink.post(ListLambda(8, ArrayList(allEntries)))
}
