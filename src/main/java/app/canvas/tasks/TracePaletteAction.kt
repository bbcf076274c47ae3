package app.canvas.tasks

import app.cad.command.Trace2
import app.trace.TraceOpenSource

/**
 * The traces palette's row callbacks, one class for both; [kind] picks the job:
 * 11: a tap on a trace row opens that trace;
 * 12: the row's actions icon or a long press makes that trace the palette's active one, so its
 * actions apply to it.
 */
class TracePaletteAction(
    private val fragment: TracePaletteFragment,
    private val kind: Int,
) : qo.l_2<Any?>(1), po.d_2<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val trace = value as Trace2
        val viewModel = fragment.getTraceViewModel()
        when (kind) {
            11 -> viewModel.openTrace(trace, TraceOpenSource.TAP_ON_TRACE)
            12 -> viewModel.activeTrace.value = trace
            else -> throw IllegalArgumentException("No trace palette callback of kind $kind")
        }
        return Unit
    }
}
