/*
 * Runs ResolveXrefItemsTask on the resolver's io dispatcher while holding resolver.mutex. Resolves
 * started through this task therefore run one at a time.
 */
package app.xrefs

import app.cad.command.XrefEntry as Xref
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import app.canvas.ServiceRegistry as Drawing
import java.util.ArrayList
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ResolveXrefsTask(
    private val resolver: XrefResolver,
    private val drawing: Drawing,
    private val rootItem: CloudStorageItem,
    private val itemList: ArrayList<Xref>,
    private val itemSet: HashSet<String>
) {
    suspend fun run() {
        // lock suspends until the mutex is free. It is taken before try, so the unlock in finally
        // only runs once the mutex is held.
        resolver.mutex.lock()
        try {
            val work: suspend CoroutineScope.() -> Unit = {
                ResolveXrefItemsTask(
                    items = itemList,
                    resolver = resolver,
                    item = rootItem,
                    drawingFinal = drawing,
                    seenFinal = itemSet
                ).run()
            }
            // withContext suspends run until the item task returns or throws, so the lock covers
            // the whole resolve.
            withContext(resolver.dispatcherProvider.io, work)
        } finally {
            // Always release the lock, also when resolving fails.
            resolver.mutex.unlock(null)
        }
    }
}
