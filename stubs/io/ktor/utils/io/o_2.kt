// ktor's ByteChannel under a short name with cancel renamed i: handing on to the real channel's
// cancel, which closes it with the given cause.
package io.ktor.utils.io

interface o_2 : ByteChannel {
    /** cancel */
    fun i(cause: Throwable?): Boolean = cancel(cause)
}
