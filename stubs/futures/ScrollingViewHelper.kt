// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer under a given name (its
// fields are package-private): the future the callback resolves and whether it was set.
package futures

import java.util.concurrent.CompletableFuture

class ScrollingViewHelper {
    @JvmField
    var consumed: Boolean = false

    @JvmField
    var future: Any? = null

    @JvmField
    var cancelledFutureResult: FutureResult? = FutureResult()

    @JvmField
    var cancelledFuture: CompletableFuture<Void?>? = CompletableFuture()

    /** The future handed to the caller, settled once by value, cancellation or failure. */
    class FutureResult(@JvmField val deferred: Resolvable = Resolvable())

    class Resolvable : CompletableFuture<Any?>() {
        fun cancelWithException(cause: Throwable): Boolean = completeExceptionally(cause)
    }
}
