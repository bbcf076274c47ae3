/*
 * Runs polar-angle and text-result commands and turns their outcomes into preferences, error
 * events, analytics or a plain return value. savePolarAngle sends the angle through
 * setPolarVariable on the main dispatcher. On success it saves the angle as a preference; on
 * failure it logs the error and posts a general error message. showResultText turns the text
 * editor's callback-style showResult into one suspend call by waiting on a CompletableDeferred.
 */
package app.actions

import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocad.engine.generated.MTextEditor
import com.evrinex.autocad.engine.generated.SHOWSTATUS
import com.evrinex.autocadws.R
import app.cad.command.SetVariableCommand
import app.cad.command.SysVarKey
import app.canvas.CommandHost
import app.canvas.FabricErrorForwarderD
import app.canvas.UnitSwitchCallback
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorLog
import app.result.Result.Failure
import app.result.Result.Success
import app.analytics.ValueFlagEvent
import app.cloud2.ViewConfig as UiMessage

internal suspend fun savePolarAngle(
    vm: DraftingSettingsViewModel,
    angleRad: Double
) {
    val commandHost = vm.drawing.repository
    // Whatever dispatcher the caller is on, the command is launched on the main dispatcher.
    when (val result = withContext(Dispatchers.Main) { setPolarVariable(commandHost, angleRad) }) {
        is Success -> vm.pref.settingsPolarAngle = angleRad.toFloat()
        is Failure -> {
            // The cast assumes every failure carries a CanvasException; any other value throws
            // ClassCastException here.
            val err = result.value as CanvasException
            ErrorLog.report(err)
            vm.hatchLive.setValue(ValueFlagEvent(UiMessage(R.string.error_general)))
        }
    }
    // This runs after both branches, so the event is sent whether or not the command succeeded.
    vm.analyticsManager.reportSystemEvent(
        R.string.event_system_event_change_increment_angle_value_success,
        mapOf("Angle" to angleRad.toString())
    )
}

// Shows the result in the text editor and waits for one of its callbacks
suspend fun showResultText(command: String, followCursor: Double): Any? {
    val deferred = CompletableDeferred<Any?>()
    val text = MTextEditor.INSTANCE;
    val showStatus = SHOWSTATUS.bOk;
    val callback = UnitSwitchCallback(deferred, 11)
    text.showResult(command, showStatus, followCursor, callback, FabricErrorForwarderD(deferred))
    // The call suspends until one of the two callbacks completes the deferred; if neither does, it
    // never returns.
    return deferred.await()
}

// The value is sent with an "r" suffix
private suspend fun setPolarVariable(host: CommandHost, value: Double) =
    host.session.launchCoroutine(
        SetVariableCommand("${value}r", SysVarKey.POLARANG)
    )
