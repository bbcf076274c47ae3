// Lifecycle's LifecycleCoroutineScopeImpl under a short name (d is its lifecycle; the real class is
// internal to lifecycle-runtime-ktx): a coroutine scope tied to a lifecycle, whose job is
// cancelled once the lifecycle is destroyed.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class v_2(@JvmField val d: Lifecycle, override val coroutineContext: CoroutineContext) : LifecycleEventObserver, CoroutineScope {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (d.currentState <= Lifecycle.State.DESTROYED) {
            d.removeObserver(this)
            coroutineContext[Job]?.cancel(null)
        }
    }
}
