// Stand-in for compose-foundation's child step of BringIntoViewResponderNode.bringIntoView under a
// short name: the node's responder (e0.c_2.k0) is asked to bring the child's rect (e0.c_2.x0) into
// its view. A rect already in view (z0) or without bounds ends it; otherwise the request waits in
// the responder's requests (n0, which its scroll delta x0 reads) until the scroll resumes it, as in
// Compose's ContentInViewNode, and leaves them when cancelled.
package c5

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class b_2(
    private val node: e0.c_2,
    private val childCoordinates: y1.a1_2,
    private val boundsProvider: Function0<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val responder = node.k0
        val localRect = { e0.c_2.x0(node, childCoordinates, boundsProvider as () -> f1.d_2?) }
        val rect = localRect() ?: return
        if (responder.z0(rect, responder.r0)) {
            return
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            val request = z.h_2(localRect, continuation)
            responder.n0.a.c(request)
            continuation.invokeOnCancellation { responder.n0.a.p(request) }
        }
    }
}
