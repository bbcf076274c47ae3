package collaboration

import app.cad.command.Trace2
import app.trace.isTraceOwner

/** Whether the user with the given id created this trace. */
fun Trace2.isOwner(userId: String?): Boolean = isTraceOwner(this, userId)
