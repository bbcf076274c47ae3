// kotlinx.coroutines' Channel under a short name with renamed members (a is send, p is trySend),
// handing on to the real channel's members.
package dp

import kotlinx.coroutines.channels.Channel

interface u_2 : Channel<Any?> {
    /** send */
    suspend fun a(element: Any?) = send(element)

    /** trySend; its result tells whether the element was taken. */
    fun p(element: Any?): Any = trySend(element)
}
