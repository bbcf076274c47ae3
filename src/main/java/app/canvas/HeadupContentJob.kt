/*
 * Hands one CompletableDeferred to both callbacks passed to HeadupDisplay.setContent along with
 * the stored id, title and overlay flag. It then suspends until that deferred is completed and
 * returns its value.
 */
package app.canvas

import com.evrinex.autocad.engine.generated.HeadupDisplay
import app.canvas.UnitSwitchCallback as HeadupActionCallback
import app.canvas.FabricErrorResumerH as HeadupEventCallback
import kotlinx.coroutines.CompletableDeferred

public class HeadupContentJob(
    val displayId: Int,
    val title: String,
    val overlay: Boolean
) {

    suspend operator fun invoke(): Any? {
        val deferred = CompletableDeferred<Any?>()
        HeadupDisplay.INSTANCE.setContent(
            displayId,
            title,
            overlay,
            HeadupActionCallback(deferred, 9),
            HeadupEventCallback(deferred)
        )
        return deferred.await()
    }
}
