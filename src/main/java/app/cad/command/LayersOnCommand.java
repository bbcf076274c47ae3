/*
 * Provides one shared command made by PlotEventBridge.layerCommand from the lines "_ON" and "*".
 */
package app.cad.command;

import app.delegate.PlotEventBridge;

public final class LayersOnCommand extends FabricCommand {
    public static final LayersOnCommand allLayersOn = new LayersOnCommand(PlotEventBridge.layerCommand("_ON\n*\n", ""));

    public LayersOnCommand(String str) {
        super(str);
    }
}
