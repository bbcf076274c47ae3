/*
 * Posts one SetVariableCommand through host.session: case index 0 sets COLORTHEME to "1", and any
 * other index sets MARKUPASSISTSERVICE to "0".
 */
package app.canvas

import app.cad.command.SetVariableCommand
import app.cad.command.SysVarKey

class SystemVariableSetter(private val caseIndex : Int, private val host: CommandHost) {
    suspend operator fun invoke() : Any = when(caseIndex) {
        0 -> CommandSession.launchCoroutine(host.session, SetVariableCommand(1.toString(), SysVarKey.COLORTHEME))
        else -> CommandSession.launchCoroutine(host.session, SetVariableCommand(0.toString(), SysVarKey.MARKUPASSISTSERVICE))
    }
}
