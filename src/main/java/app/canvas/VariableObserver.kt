/*
 * Starts observing the given system variables by name when mode is 0, or stops observing them for
 * any other mode, then suspends until a callback completes the shared deferred.
 */
package app.canvas

import app.cad.command.SysVarKey
import com.evrinex.autocad.engine.generated.SystemVariableCollection
import kotlinx.coroutines.CompletableDeferred

class VariableObserver(
    private val variables: List<SysVarKey>,
    private val mode: Int
) {

    suspend fun observe() {
        val names = variables.map { it.variableName }
        val callback = CompletableDeferred<Unit>()

        if (mode == 0) {
            SystemVariableCollection.INSTANCE.startObservingVariables(
                names,
                UnitSwitchCallback(callback, 13),
                FabricErrorResumerN(callback)
            )
        } else {
            SystemVariableCollection.INSTANCE.stopObservingVariables(
                names,
                UnitSwitchCallback(callback, 14),
                FabricErrorRelay(callback)
            )
        }
        // Suspends until either engine callback completes the deferred; if the engine calls
        // neither, observe never returns.
        callback.await()
    }
}
