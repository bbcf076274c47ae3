/*
 * Turns on one named layer. The command text comes from PlotEventBridge.layerCommand with "_ON"
 * and the result of PlotEventBridge.prependEquals on the name, and is handed to FabricCommand.
 * equals and hashCode depend only on layerName.
 */
package app.cad.command;

import app.delegate.PlotEventBridge;
import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class LayerOnCommand extends FabricCommand {
    public final String layerName;

    public LayerOnCommand(String layerName) {
        // This is evaluated before the null check, so a null layerName is passed to prependEquals
        // before it can be rejected below.
        super(PlotEventBridge.layerCommand("_ON", PlotEventBridge.prependEquals(layerName)));
        Intrinsics.checkNotNullParameter(layerName, "layerName");
        this.layerName = layerName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayerOnCommand)) {
            return false;
        }
        return Intrinsics.areEqual(this.layerName, ((LayerOnCommand) other).layerName);
    }

    @Override // java.lang.Object, java.lang.Object
    public final int hashCode() {
        return this.layerName.hashCode();
    }

    @Override // java.lang.Object, java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ON");
        sb.append("(layerName=");
        return StringHelpers.appendStringAndChar(sb, this.layerName, ')');
    }
}
