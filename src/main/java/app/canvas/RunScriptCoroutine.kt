/*
 * Launches one layer command through the watcher's owner, built from the stored layer name and
 * value.
 */
package app.canvas

import app.cad.command.LayerLineWeight
import app.cad.command.LayerLinetype
import app.cad.command.RenameLayerCommand

internal class RunScriptCoroutine(
    private val owner: LayerChangeWatcher,
    private val layerName: String,
    private val value: String,
    private val caseIndex: Int,
) {
    /**
     * caseIndex 0 and 1 pick the first two commands. Any other value, negatives included, builds
     * LayerLineWeight.
     */
    suspend fun run(): Any? =
        when (caseIndex) {
            0 -> owner.owner.launchCoroutine(RenameLayerCommand(layerName, value))
            1 -> owner.owner.launchCoroutine(LayerLinetype(layerName, value))
            else -> owner.owner.launchCoroutine(LayerLineWeight(layerName, value))
        }
}
