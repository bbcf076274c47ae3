// Stand-in for kotlinx.coroutines' Channel as called in static form under given names: close with
// a cause, and tryReceive whose failure comes back as a ChannelFailure value; hands on to Channel.
package channels

import kotlinx.coroutines.channels.Channel

class MessageChannel(@JvmField val channel: Channel<Any?> = Channel(Channel.UNLIMITED)) {
    fun close(cause: Throwable?, handled: Boolean): Boolean = channel.close(cause)

    fun tryReceive(): Any? {
        val result = channel.tryReceive()
        return if (result.isSuccess) result.getOrNull() else ChannelFailure(result.exceptionOrNull())
    }
}

/** What tryReceive returns when the channel is empty or closed. */
class ChannelFailure(@JvmField val cause: Throwable?)
