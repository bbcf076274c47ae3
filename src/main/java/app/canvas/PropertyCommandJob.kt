/*
 * Maps commandType to a layer command on layerName: 0 creates, 1 deletes, 2 locks and any other
 * value unlocks. It passes the command to launchCoroutine on the owner of supports and returns
 * what that call returns.
 */
package app.canvas

import app.cad.command.LayerCreateCommand
import app.cad.command.LayerDeleteCommand
import app.cad.command.LayerLockCommand
import app.cad.command.UnlockLayerCommand

public class PropertyCommandJob(val supports: LayerChangeWatcher,
        val layerName: String,
        val commandType: Int
) {
    suspend fun invoke(): Any? {
        val kind = commandType
        val scope = supports
        val name = layerName

        val command = when (kind) {
            0 -> LayerCreateCommand(name)
            1 -> LayerDeleteCommand(name)
            2 -> LayerLockCommand(name)
            else -> UnlockLayerCommand(name)
        }

        return scope.owner.launchCoroutine(command)
    }
}
