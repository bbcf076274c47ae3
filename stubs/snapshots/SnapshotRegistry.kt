// Stand-in for the Compose runtime's global snapshot state under a short name (its apply
// observers, their lock and the current snapshot), handing on to the real
// androidx.compose.runtime.snapshots.Snapshot: each observer added to applyObservers is registered
// with Snapshot.registerApplyObserver, and disposed again once it is taken out.
package snapshots

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot

object SnapshotRegistry {
    val lock = Any()

    private val registrations = HashMap<(Set<Any>, Snapshot) -> Unit, ObserverHandle>()

    var applyObservers: List<(Set<Any>, Snapshot) -> Unit> = emptyList()
        set(value) {
            for (observer in value) {
                if (observer !in registrations) registrations[observer] = Snapshot.registerApplyObserver(observer)
            }
            for (observer in field) {
                if (observer !in value) registrations.remove(observer)?.dispose()
            }
            field = value
        }

    /** Sends the pending changes of the global snapshot to the apply observers. */
    fun advance(action: SnapshotActions) {
        Snapshot.sendApplyNotifications()
    }

    fun current(): StateSnapshot = StateSnapshot(Snapshot.current)
}
