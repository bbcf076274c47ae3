/*
 * Resolves the xrefs whose status is UNRESOLVEDFILENOTFOUND and that aren't unreferenced images.
 * It stops early, dispatching NoUnresolvedXrefs or VersionUnavailable, when there is nothing to
 * resolve or no version can be fetched. Otherwise it processes each xref against that version and
 * then calls flushPending.
 */
package app.xrefs

import app.cad.command.XrefEntry as Xref
import app.cad.command.EndpointType as XrefStatus
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import app.canvas.ServiceRegistry as Drawing
import java.util.HashSet

class ResolveXrefItemsTask(
    private val items: List<Xref>,
    private val resolver: XrefResolver,
    private val item: CloudStorageItem,
    private val drawingFinal: Drawing,
    private val seenFinal: HashSet<String>
) {
    suspend fun run() {
        // An xref whose displayName is already a key in pendingItems is dropped here, before any
        // version is fetched.
        val unresolvedItems =
            items.filter {
                listOf(
                    XrefStatus.UNRESOLVEDFILENOTFOUND
                ).contains(it.status) && !it.isUnreferencedImage
            }.filter { resolver.pendingItems[it.displayName] == null }

        if (unresolvedItems.isEmpty()) {
            resolver.dispatch(NoUnresolvedXrefs())
            return
        }

        val version = resolver.fetchVersion(item)
        if (version == null) {
            resolver.dispatch(VersionUnavailable())
            return
        }

        // Each xref stays in pendingItems under its displayName while processXref runs. The check
        // skips one that was added after the filter ran.
        unresolvedItems.forEach { sub ->
            if (resolver.pendingItems[sub.displayName] != null) return@forEach
            resolver.pendingItems[sub.displayName] = sub
            resolver.processXref(sub, version, drawingFinal, seenFinal)
            // dirty is only ever set here, when the result after this xref is a DetachPathAction,
            // and never cleared.
            if (resolver.resultState.value is DetachPathAction) {
                resolver.dirty = true
            }
            resolver.pendingItems.remove(sub.displayName)
        }

        resolver.flushPending()
    }
}
