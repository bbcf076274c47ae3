package app.trace

import app.cad.command.Trace2

/** Whether the user with the given id created the trace. */
fun isTraceOwner(trace: Trace2, userId: String?): Boolean = userId != null && trace.createdBy == userId
