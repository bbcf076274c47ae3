package markupimport

import app.cad.command.NoOptionsCommand
import app.canvas.ServiceRegistry
import app.result.Outcome
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Imports the markup file at [path] into the drawing of [services] with the -MARKUPIMPORT
 * command, as a block run on a coroutine; answers the command's outcome. [kind] tells the call
 * sites apart; the continuation is the caller's and is not used.
 */
class MarkupImportBlock(
    private val services: ServiceRegistry,
    private val path: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Outcome<Unit, CanvasException> {

    override suspend fun invoke(scope: CoroutineScope): Outcome<Unit, CanvasException> =
        services.cacheStore.handleCommand(NoOptionsCommand("-MARKUPIMPORT", 118, null, "\n" + path))
}
