package app.batch

import facets.Message

/** One event waiting in the tracker's real-time batch: its id and the message that is sent. */
data class BatchEvent(val eventId: String, val message: Message)
