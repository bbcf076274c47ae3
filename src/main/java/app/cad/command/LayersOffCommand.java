/*
 * Provides one shared command made by PlotEventBridge.layerCommand from the lines "_OFF", "*" and
 * "_N".
 */
package app.cad.command;

import app.delegate.PlotEventBridge;

public final class LayersOffCommand extends FabricCommand {
    public static final LayersOffCommand allLayersOff = new LayersOffCommand(PlotEventBridge.layerCommand("_OFF\n*\n_N\n", ""));

    public LayersOffCommand(String str) {
        super(str);
    }
}
