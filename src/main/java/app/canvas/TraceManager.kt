package app.canvas

import app.cad.command.CanvasModeType
import app.cad.command.SysVarKey
import app.cad.command.Trace2 as Trace
import app.console.ConfigListener
import app.events.EventQueue
import app.result.Result
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import app.session4.LayoutUtils
import app.traces.PrimaryTracesLoader
import com.evrinex.autocad.engine.generated.ErrorStatus
import com.evrinex.autocad.engine.generated.TraceCollection
import model.NameValidationResult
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
    /** The primary trace and the trace mode, under the names the toolbar reads them by. */
    val trace: Trace? get() = primaryTrace
    val traceMode: CanvasModeType get() = mode

    init {
        settings.eventQueue.addListener(this)
        TraceCollection.INSTANCE.registerEventHandler()
        TraceCollection.INSTANCE.addChangedEventsCallback(TraceManagerCallback(this, 1))
    }

    fun fetchPrimaryTraces(
        onFound: (Unit) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // A new list per call, so overlapping fetches never share one.
        val traces = ArrayList<Trace>()
        TraceCollection.INSTANCE.getPrimaryTraces(
            PrimaryTracesLoader(this, traces, onFound, onError),
            { _, message -> onError(CanvasException.FabricException(message as String)) },
        )
    }

    suspend fun countPrimaryTraces(): Int {
        traces?.let { return it.size }
        val deferred = CompletableDeferred<Result<Int>>()
        TraceCollection.INSTANCE.getPrimaryTraces(
            { deferred.complete(Result.Success((it as List<*>).size)) },
            { _, message -> deferred.complete(Result.Failure(message)) },
        )
        // falls back to 0 when the engine reports an error
        return when (val result = deferred.await()) {
            is Result.Success -> result.value
            is Result.Failure -> 0
        }
    }

    /**
     * Asks the engine whether [name] can name a trace. The engine's status comes back as the
     * NameValidationResult of the same name; a status with no such result is a failure.
     */
    suspend fun validateName(name: String): Result<NameValidationResult> {
        val deferred = CompletableDeferred<Result<NameValidationResult>>()
        TraceCollection.INSTANCE.validateName(
            name,
            { status ->
                val statusName = (status as ErrorStatus).name
                val verdict = NameValidationResult.entries.firstOrNull { it.name == statusName }
                deferred.complete(
                    if (verdict != null) Result.Success(verdict)
                    else Result.Failure(CanvasException.FabricException(statusName))
                )
            },
            { _, message -> deferred.complete(Result.Failure(CanvasException.FabricException(message as String))) },
        )
        return deferred.await()
    }

    /** Whether the drawing holds imported markup, as the engine reports it. */
    suspend fun hasMarkup(): Result<Boolean> {
        val deferred = CompletableDeferred<Result<Boolean>>()
        TraceCollection.INSTANCE.isImportedMarkupPresent(
            { present -> deferred.complete(Result.Success(present as Boolean)) },
            { _, message -> deferred.complete(Result.Failure(CanvasException.FabricException(message as String))) },
        )
        return deferred.await()
    }

    /**
     * Both keys may arrive in one update. They are checked independently, mode first.
     */
    override fun onItemsUpdated(items: ArrayList<*>) {
        // trace mode changed
        if (LayoutUtils.containsSysVar(items, SysVarKey.TRACEMODE)) {
            // A non-numeric value or one with no CanvasModeType throws, leaving mode unchanged and
            // skipping the TRACECURRENT check below.
            mode = CanvasModeType.byValue[LayoutUtils.getSysVarValue(items, SysVarKey.TRACEMODE).toInt()]
                ?: throw IllegalStateException("Invalid TraceMode type")

            // Posted only after mode is assigned, so the callback sees the new mode.
            channel.post(TraceManagerCallback(this, 2))
        }
        if (LayoutUtils.containsSysVar(items, SysVarKey.TRACECURRENT)) {
            currentTraceName = LayoutUtils.getSysVarValue(items, SysVarKey.TRACECURRENT)
            // A changed current trace triggers a primary-trace reload. Errors are only logged
            // through CanvasErrorAction.REPORT_ERROR_2.
            fetchPrimaryTraces(
                TraceManagerCallback(this, 4),
                CanvasErrorAction.REPORT_ERROR_2,
            )
        }
    }
}
