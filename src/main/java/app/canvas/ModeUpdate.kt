/*
 * Sets the grid mode system variable when variant is 0, or the snap mode variable for any other
 * variant, to "1" or "0" by launching a SetVariableCommand on the host's session and returning its
 * result.
 */
package app.canvas

import app.cad.command.SetVariableCommand
import app.cad.command.SysVarKey

class ModeUpdate(
    private val repository: CommandHost,
    private val enabled: Boolean,
    private val variant: Int
) {

    suspend fun update(): Any? {
        val session = repository.session
        val key = if (variant == 0) SysVarKey.GRIDMODE else SysVarKey.SNAPMODE
        val value = if (enabled) "1" else "0"
        val command = SetVariableCommand(value, key)
        return session.launchCoroutine(command)
    }
}
