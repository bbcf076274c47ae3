package app.canvas.tasks

import android.os.Bundle
import app.cad.command.Trace2
import app.trace.TraceOpenSource
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem

/**
 * The traces palette's row callbacks and observers, one class for all; [kind] picks the job:
 * 0: the open drawing's item, which the trace actions report with;
 * 1 to 8: the palette's canvas mode, open state, upgrade, loading, navigation, error, message and
 * trace-mode observers, whose views this palette does not show yet;
 * 10: the trace view model asks the palettes to close;
 * 11: a tap on a trace row opens that trace;
 * 12: the row's options (its actions icon or a long press) show that trace's actions sheet, beside
 * the palette (its parent's child, whose store holds the trace view model).
 */
class TracePaletteAction(
    private val fragment: TracePaletteFragment,
    private val kind: Int,
) : qo.l_2<Any?>(1), po.d_2<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val viewModel = fragment.getTraceViewModel()
        when (kind) {
            0 -> viewModel.cloudItem = value as CloudStorageItem?
            in 1..8 -> Unit
            10 -> fragment.getUpgradeViewModel().setPalettesOpen(false)
            11 -> viewModel.openTrace(value as Trace2, TraceOpenSource.TAP_ON_TRACE)
            12 -> TraceActionsFragment().apply { arguments = Bundle().apply { putParcelable("TRACE", value as Trace2) } }
                .show(fragment.parentFragmentManager, "TraceActionsFragment")
            else -> throw IllegalArgumentException("No trace palette callback of kind $kind")
        }
        return Unit
    }
}
