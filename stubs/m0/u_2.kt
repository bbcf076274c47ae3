// Stand-in for a Compose animation coroutine under a short name that a transition's effect launches:
// it lasts while the transition (a) is running and ends once it stops.
package m0

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

class u_2(@JvmField val a: x.t0_2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { a.d.value }.first { running -> !running }
    }
}
