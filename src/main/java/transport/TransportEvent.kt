package transport

/** One event handed to a transport: its payload and priority. */
class TransportEvent(@JvmField val payload: Any?, @JvmField val priority: EventPriority)
