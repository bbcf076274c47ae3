// Stand-in for the Recomposer's private runner bookkeeping, under the names a merged coroutine
// body calls it by (stateLock, runnerJob, deriveStateLocked, ...): each reads, sets or calls the
// real Recomposer's own private member of that name, so the runner state stays the library's.
@file:JvmName("RecomposerInternals")

package androidx.compose.runtime

import androidx.collection.MutableScatterSet
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.resume

private fun recomposerField(name: String) =
    Recomposer::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun recomposerMethod(name: String) =
    Recomposer::class.java.getDeclaredMethod(name).apply { isAccessible = true }

val Recomposer.stateLock: Any
    get() = recomposerField("stateLock").get(this)!!

val Recomposer.closeCause: Throwable?
    get() = recomposerField("closeCause").get(this) as Throwable?

@Suppress("UNCHECKED_CAST")
val Recomposer._state: MutableStateFlow<Recomposer.State>
    get() = recomposerField("_state").get(this) as MutableStateFlow<Recomposer.State>

var Recomposer.runnerJob: Job?
    get() = recomposerField("runnerJob").get(this) as Job?
    set(value) = recomposerField("runnerJob").set(this, value)

@Suppress("UNCHECKED_CAST")
fun Recomposer.deriveStateLocked(): CancellableContinuation<Unit>? =
    recomposerMethod("deriveStateLocked").invoke(this) as CancellableContinuation<Unit>?

@Suppress("UNCHECKED_CAST")
val Recomposer.knownCompositions: List<ControlledComposition>
    get() = recomposerMethod("getKnownCompositions").invoke(this) as List<ControlledComposition>

/** The recomposer's own info record (its private RecomposerInfoImpl). */
val Recomposer.recomposerInfo: Any
    get() = recomposerField("recomposerInfo").get(this)!!

private fun runningMethod(name: String) = Recomposer.Companion::class.java.declaredMethods
    .first { it.name == name && it.parameterTypes.size == 1 }.apply { isAccessible = true }

fun Recomposer.Companion.addRunning(info: Any) {
    runningMethod("addRunning").invoke(this, info)
}

fun Recomposer.Companion.removeRunning(info: Any) {
    runningMethod("removeRunning").invoke(this, info)
}

/**
 * What the runner's apply observer does with applied changes: while the recomposer is idle or
 * busier, the changed objects join its snapshot invalidations and its state is derived again.
 */
@Suppress("UNCHECKED_CAST")
fun Recomposer.onSnapshotApplied(changed: Set<Any>) {
    synchronized(stateLock) {
        if (_state.value >= Recomposer.State.Idle) {
            val invalidations = recomposerField("snapshotInvalidations").get(this) as MutableScatterSet<Any>
            invalidations.addAll(changed)
            deriveStateLocked()
        } else {
            null
        }
    }?.resume(Unit)
}
