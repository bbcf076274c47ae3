// Stand-in for the Compose runtime's apply-observer handle under a short name (a merged lambda,
// its kind 21): dispose takes the observer out of the registry's apply observers.
package handles

import androidx.compose.runtime.snapshots.Snapshot
import snapshots.SnapshotRegistry

class ObserverHandle(private val kind: Int, private val observer: (Set<Any>, Snapshot) -> Unit) {
    fun dispose() {
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers - observer
        }
    }
}
