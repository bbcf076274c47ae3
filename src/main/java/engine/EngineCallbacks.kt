package engine

import app.canvas.TraceManager
import app.result.Outcome
import app.result.Result.Failure
import app.result.Result.Success
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import kotlinx.coroutines.CompletableDeferred

/*
 * The engine's callback pairs for the calls that the coroutine blocks await: a success callback
 * completes the waiting deferred with Success, an error callback with a Failure holding the
 * engine's message as a FabricException.
 */

private fun CompletableDeferred<Outcome<*, *>>.fail(message: Any?) {
    complete(Failure<Any?>(CanvasException.FabricException(message as String?)))
}

/** Success of CommandLine.evaluateLisp: the value the expression gave. [kind] tells the call sites apart. */
class LispResultCallback(val deferred: CompletableDeferred<Outcome<*, *>>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        deferred.complete(Success(result))
    }
}

/** Error of CommandLine.evaluateLisp. */
class LispErrorCallback(val deferred: CompletableDeferred<Outcome<*, *>>) : (Any?, Any?) -> Unit {
    override fun invoke(code: Any?, message: Any?) = deferred.fail(message)
}

/** Success of a call that answers with nothing (an xref resolved): Success(Unit). [kind] tells the call sites apart. */
class ResultCallback(val deferred: CompletableDeferred<Outcome<*, *>>, val kind: Int) : () -> Unit {
    override fun invoke() {
        deferred.complete(Success(Unit))
    }
}

/** Error of XrefsCollection.resolveDwgXref. */
class DwgXrefErrorCallback(val deferred: CompletableDeferred<Outcome<*, *>>) : Function2<Any?, Any?, Unit> {
    override fun invoke(code: Any?, message: Any?) = deferred.fail(message)
}

/** Error of XrefsCollection.resolveImageXref. */
class ImageXrefErrorCallback(val deferred: CompletableDeferred<Outcome<*, *>>) : Function2<Any?, Any?, Unit> {
    override fun invoke(code: Any?, message: Any?) = deferred.fail(message)
}

/**
 * Success of TraceCollection.toggleTraceSheetVisibility: the author's sheets are shown or hidden,
 * and the traces [traceService] holds are the list to show.
 */
class TraceToggleCallback(val deferred: CompletableDeferred<Outcome<*, *>>, val traceService: TraceManager) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        deferred.complete(Success(traceService.traces.orEmpty()))
    }
}

/** Error of TraceCollection.toggleTraceSheetVisibility. */
class TraceToggleErrorCallback(val deferred: CompletableDeferred<Outcome<*, *>>) : (Any?, Any?) -> Unit {
    override fun invoke(code: Any?, message: Any?) = deferred.fail(message)
}

/** Error of SystemVariableCollection.getVariables. */
class VariablesErrorCallback(val deferred: CompletableDeferred<Outcome<*, *>>) : (Any?, Any?) -> Unit {
    override fun invoke(code: Any?, message: Any?) = deferred.fail(message)
}
