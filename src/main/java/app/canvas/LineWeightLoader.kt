/*
 * Fetches the engine's line weights in the units given by the length settings and suspends until
 * the engine answers. The settings' unit value is first converted to the engine's unit type.
 */
package app.canvas

import app.cad.command.LengthUnit
import com.evrinex.autocad.engine.generated.LineWeightUnits
import com.evrinex.autocad.engine.generated.LineWeightsCollection
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal class LineWeightLoader(
    private val settings: LengthUnit,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val lengthUnits = LineWeightUnits.Companion.from(settings.lineWeightUnits)
        // Completed by the engine's success or error callback.
        val call = CompletableDeferred<Any?>()
        LineWeightsCollection.INSTANCE.getLineWeights(
            lengthUnits,
            EngineCallbackLambda(call, 10),
            FabricErrorResumerG(call),
        )
        // Returns the value that completes the deferred, from either callback.
        return call.await()
    }
}
