package app.canvas

import app.cad.command.CanvasModeType
import app.cad.command.SysVarKey
import app.cad.command.Trace2 as Trace
import app.console.ConfigListener
import app.events.EventQueue
import app.result.Result
import app.sysvar.containsSysVar
import app.sysvar.getSysVarValue
import app.traces.PrimaryTracesLoader
import com.evrinex.autocad.engine.generated.TraceCollection
import kotlinx.coroutines.CompletableDeferred

class TraceManager(
    val owner: CommandSession,
    val settings: SystemVariableSync,
) : ConfigListener {
    /**
     * When non-null, countPrimaryTraces answers with its size instead of querying the engine.
     */
    var traces: ArrayList<Trace>? = null
    var primaryTrace: Trace? = null
    var currentTraceName: String? = null
    val channel = EventQueue(8, false)
    var mode = CanvasModeType.NONE

    init {
        settings.eventQueue.addListener(this)
        TraceCollection.registerEventHandler()
        TraceCollection.addChangedEventsCallback(TraceManagerCallback(this, 1))
    }

    fun fetchPrimaryTraces(
        onFound: (Unit) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // A new list per call, so overlapping fetches never share one.
        val traces = ArrayList<Trace>()
        TraceCollection.getPrimaryTraces(
            PrimaryTracesLoader(this, traces, onFound, onError),
            { onError(it) },
        )
    }

    suspend fun countPrimaryTraces(): Int {
        traces?.let { return it.size }
        val deferred = CompletableDeferred<Result<Int>>()
        TraceCollection.getPrimaryTraces(
            { deferred.complete(Result.Success(it.size)) },
            { deferred.complete(Result.Failure(it)) },
        )
        // falls back to 0 when the engine reports an error
        return when (val result = deferred.await()) {
            is Result.Success -> result.value
            is Result.Failure -> 0
        }
    }

    /**
     * Both keys may arrive in one update. They are checked independently, mode first.
     */
    override fun onItemsUpdated(items: ArrayList<String>) {
        // trace mode changed
        if (items.containsSysVar(SysVarKey.TRACEMODE)) {
            // A non-numeric value or one with no CanvasModeType throws, leaving mode unchanged and
            // skipping the TRACECURRENT check below.
            mode = CanvasModeType.byValue[items.getSysVarValue(SysVarKey.TRACEMODE).toInt()]
                ?: throw IllegalStateException("Invalid TraceMode type")

            // Posted only after mode is assigned, so the callback sees the new mode.
            channel.post(TraceManagerCallback(this, 2))
        }
        if (items.containsSysVar(SysVarKey.TRACECURRENT)) {
            currentTraceName = items.getSysVarValue(SysVarKey.TRACECURRENT)
            // A changed current trace triggers a primary-trace reload. Errors are only logged
            // through CanvasErrorAction.logErrorAlt.
            fetchPrimaryTraces(
                TraceManagerCallback(this, 4),
                CanvasErrorAction.logErrorAlt,
            )
        }
    }
}
