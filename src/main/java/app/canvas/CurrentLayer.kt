package app.canvas

import app.cad.command.LayerInfo
import app.cad.command.SetLayerCommand
import app.outcome.CommandResult

/** Makes [layer] the drawing's current layer by posting the layer set command through the watcher's session. */
suspend fun LayerChangeWatcher.setCurrentLayer(layer: LayerInfo): CommandResult =
    owner.launchCoroutine(SetLayerCommand(layer.name))
