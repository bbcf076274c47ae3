// Stand-in for the Compose runtime's snapshotFlow read observer under a short name (a merged
// lambda, its kind 0): records each state object read into the read set.
package observers

import sets.TrackedSet

class ReadRecorder(private val readSet: TrackedSet, private val kind: Int) : (Any) -> Unit {
    override fun invoke(state: Any) {
        readSet.add(state)
    }
}
