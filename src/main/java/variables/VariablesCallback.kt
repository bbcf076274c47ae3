package variables

import app.canvas.SystemVariableSync
import app.result.Outcome
import app.result.Result.Success
import kotlinx.coroutines.CompletableDeferred

/**
 * Success of SystemVariableCollection.getVariables: the engine's variables that have a known key,
 * as [SystemVariableSync.toObservedVariables] keeps them. [kind] tells the call sites apart.
 */
class VariablesCallback(
    val sync: SystemVariableSync,
    val kind: Int,
    val deferred: CompletableDeferred<Outcome<*, *>>,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        deferred.complete(Success(SystemVariableSync.toObservedVariables(sync, result as List<*>)))
    }
}
