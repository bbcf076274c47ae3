/*
 * Runs one of two engine calls for a target id and suspends until the engine answers. Variant 0
 * sets the command line's command version, and any other variant activates a head-up display
 * window; both callback pairs share one deferred.
 */
package app.canvas

import com.evrinex.autocad.engine.generated.CommandLine
import com.evrinex.autocad.engine.generated.HeadupDisplay
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal class ApplyCommandLineState(
    val variant: Int,
    val target: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Completed by the engine's success or error callback.
        val call = CompletableDeferred<Any?>()
        when (variant) {
            0 ->
                CommandLine.INSTANCE.setCommandVersion(
                    target,
                    UnitSwitchCallback(call, 6),
                    FabricErrorResumerD(call),
                )
            else ->
                HeadupDisplay.INSTANCE.activateWindow(
                    target,
                    UnitSwitchCallback(call, 7),
                    FabricErrorReporterCopy1(call),
                )
        }
        // Suspends the caller until a callback completes the deferred; nothing here times out, so
        // it waits as long as the engine does.
        return call.await()
    }
}
