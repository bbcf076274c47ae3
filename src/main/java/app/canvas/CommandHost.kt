package app.canvas

import app.cad.command.BaseCommand
import app.cad.command.BeginCommand
import app.cad.command.UndoCommand
import app.result.Outcome
import app.result.Result
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.launchdarkly.sdk.android.x_2

/**
 * The drawing's command host: the settings jobs send their system-variable commands through its
 * session.
 */
class CommandHost(val session: CommandSession) {

    /** Posts a script request through the session. */
    suspend fun runCommand(request: x_2): Outcome<Unit, CanvasException> = session.launchCoroutine(request)

    /** Runs a command through the session, which makes it the current one. */
    suspend fun runCommand(command: BaseCommand): Outcome<Unit, CanvasException> = session.handleCommand(command)

    suspend fun sendCommand(request: x_2): Outcome<Unit, CanvasException> = session.launchCoroutine(request)

    /**
     * Opens an undo group ("_UNDO" then "_BEGIN"), so what is run until [endUpdate] undoes as one
     * step. A failed UNDO posts nothing more and is returned.
     */
    suspend fun beginUpdate(): Result<Unit> {
        val result = when (val undo = session.launchCoroutine(UndoCommand())) {
            is Outcome.Success -> session.launchCoroutine(BeginCommand.BEGIN)
            is Outcome.Failure -> undo
        }
        return result as Result<Unit>
    }

    /** Closes the undo group opened by [beginUpdate] ("_UNDO" then "_END"). */
    suspend fun endUpdate(): Outcome<Unit, CanvasException> = session.stopSession()
}
