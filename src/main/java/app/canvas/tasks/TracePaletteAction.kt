package app.canvas.tasks

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.cad.command.CommandFlag
import app.cad.command.Trace2
import app.cad.command.TraceClose
import app.cloud2.TraceDeleteRequest
import app.cloud2.TraceEvent2
import app.cloud2.TraceRenameRequest
import app.cloud2.TypeAction
import app.trace.RenameTraceFragment
import app.trace.TraceOpenSource
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import kotlinx.coroutines.launch

/**
 * The traces palette's row callbacks and observers, one class for all; [kind] picks the job:
 * 0: the open drawing's item, which the trace actions report with;
 * 1 to 8: the palette's canvas mode, open state, upgrade, loading, navigation, error, message and
 * trace-mode observers, whose views this palette does not show yet, but for the navigation (5): a
 * trace's actions sheet asks to rename the trace (its rename sheet), to delete it (asked first),
 * both shown beside the palette as the actions sheet is, or to close it (the engine's _TRACE _CLOSE);
 * a rename ends by going back to the traces palette, which closes the rename sheet;
 * 10: the trace view model asks the palettes to close;
 * 11: a tap on a trace row opens that trace;
 * 12: the row's options (its actions icon or a long press) show that trace's actions sheet, beside
 * the palette (its parent's child, whose store holds the trace view model).
 */
class TracePaletteAction(
    private val fragment: TracePaletteFragment,
    private val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val viewModel = fragment.getTraceViewModel()
        when (kind) {
            0 -> viewModel.cloudItem = value as CloudStorageItem?
            5 -> when (value) {
                is TraceRenameRequest -> RenameTraceFragment().apply { arguments = Bundle().apply { putParcelable("TRACE", value.trace) } }
                    .show(fragment.parentFragmentManager, "RenameTraceFragment")
                is TraceDeleteRequest -> TraceRemoveDialogFragment().apply { arguments = Bundle().apply { putParcelable("TRACE", value.trace) } }
                    .show(fragment.parentFragmentManager, "TraceRemoveDialogFragment")
                is TypeAction -> (fragment.parentFragmentManager.findFragmentByTag("RenameTraceFragment") as? DialogFragment)?.dismiss()
                is TraceEvent2 -> viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.main) {
                    viewModel.drawing.cacheStore.launchCoroutine(TraceClose.INSTANCE, setOf(CommandFlag.CANCEL_PROMPT_FIRST, CommandFlag.SUPPRESS_ECHO))
                }
            }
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
