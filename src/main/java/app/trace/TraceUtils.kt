package app.trace

import app.cad.command.Trace2
import app.canvas.ServiceRegistry

object TraceUtils {
    /**
     * Takes [trace] out of the drawing's cached primary-trace list, so the trace count stays right
     * while the delete runs. Returns whether it was listed there, i.e. whether it is the user's own
     * trace rather than one the user only contributed to. Before the list is fetched, the
     * drawing's primary trace stands for it.
     */
    @JvmStatic
    fun removeTrace(trace: Trace2, drawer: ServiceRegistry): Boolean {
        val traces = drawer.viewports.traces ?: return drawer.viewports.primaryTrace?.id == trace.id
        return traces.removeAll { it.id == trace.id }
    }
}
