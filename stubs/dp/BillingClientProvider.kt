// Stand-in for kotlinx.coroutines' ProducerScope under a given name (the scope of a callbackFlow),
// handing on to a real channel: p offers an element without suspending (trySend).
package dp

import kotlinx.coroutines.channels.Channel

class BillingClientProvider(@JvmField val channel: Channel<Any?> = Channel(Channel.CONFLATED)) {
    fun p(element: Any?): Boolean = channel.trySend(element).isSuccess
}
