// Stand-in for Compose foundation's MutatorMutex under a short name (the library keeps its state
// private): the slot holding the running mutation and the mutex the mutations take in turn.
package mutation

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

class MutationLock {
    val currentMutation = AtomicReference<Mutation?>(null)
    val mutex = Mutex()
}
