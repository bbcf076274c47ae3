package delivery

import sessions.SessionTransportCallback
import transport.PayloadEncoding
import transport.TransportEvent
import transport.TransportSource

/** Hands out a named transport that encodes its events with the given transformer. */
interface TransportRegistry : TransportSource {
    fun transport(name: String, encoding: PayloadEncoding, transformer: SessionTransportCallback): Scheduler

    /** Sends events; the callback hears whether each one was scheduled. */
    interface Scheduler {
        fun schedule(event: TransportEvent, callback: SessionTransportCallback)
    }
}
