package app.canvas

import app.console.TraceModeListener

/**
 * The trace manager's callbacks, one class for several jobs; [kind] picks the job:
 * 1: the engine's trace collection changed, so the primary traces are fetched again;
 * 2: a channel listener is told the new trace mode;
 * 3: a channel listener is told the active (primary) trace;
 * 4: the primary traces were loaded, so the channel's listeners get the list and the active trace.
 */
class TraceManagerCallback(
    private val owner: TraceManager,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> owner.fetchPrimaryTraces(TraceManagerCallback(owner, 4), CanvasErrorAction.REPORT_ERROR_2)
            2 -> (value as TraceModeListener).onTraceModeChanged(owner.mode)
            3 -> (value as TraceModeListener).onActiveTraceChanged(owner.primaryTrace)
            else -> {
                owner.channel.post(ListDispatchLambda(owner.traces ?: ArrayList<Any?>(), 0))
                owner.channel.post(TraceManagerCallback(owner, 3))
            }
        }
    }
}
