// Stand-in for the Compose runtime's snapshotFlow apply observer under a short name (a merged
// lambda, its kind 12): forwards each set of applied changes to the channel.
package notifications

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.SendChannel

class ChangeForwarder(private val kind: Int, private val changes: SendChannel<Set<*>>) : (Set<Any>, Snapshot) -> Unit {
    override fun invoke(changed: Set<Any>, snapshot: Snapshot) {
        changes.trySend(changed)
    }
}
