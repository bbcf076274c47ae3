// Stand-in for kotlinx.coroutines' Channel under a given name, handing on to a real channel:
// trySend offers an element without suspending (trySend's own JVM name is mangled).
package channels

import kotlinx.coroutines.channels.Channel

class ChangeChannel(@JvmField val channel: Channel<Any?> = Channel(Channel.CONFLATED)) {
    /** True when the channel took the element. */
    fun trySend(element: Any?): Boolean = channel.trySend(element).isSuccess
}
