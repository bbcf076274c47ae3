/*
 * Builds the engine text for a layer's line type at construction. A "_LTYPE <value>" option and
 * the layer name from PlotEventBridge.prependEquals go through PlotEventBridge.layerCommand to
 * FabricCommand. Both strings are also stored for comparison and the string form.
 */
package app.cad.command;

import kotlin.jvm.internal.Intrinsics;
import app.delegate.PlotEventBridge;
import app.text.StringHelpers;

/**
 * Layer command that sets a layer's line type, built like LayerColorCommand. Equality and the hash
 * use both the layer name and the value.
 */
public final class LayerLinetypeCommand extends FabricCommand {
    public final String layerName;
    public final String linetype;

    public LayerLinetypeCommand(String layerName, String linetype) {
        super(PlotEventBridge.layerCommand("_LTYPE " + linetype, PlotEventBridge.prependEquals(layerName)));
        // Throws for a null argument, matching the non-null Kotlin parameters.
        Intrinsics.checkNotNullParameter(layerName, "layerName");
        Intrinsics.checkNotNullParameter(linetype, "linetype");
        this.layerName = layerName;
        this.linetype = linetype;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof LayerLinetypeCommand) ? false : !Intrinsics.areEqual(this.layerName, ((LayerLinetypeCommand) obj).layerName) ? false : Intrinsics.areEqual(this.linetype, ((LayerLinetypeCommand) obj).linetype);
    }

    public int hashCode() {
        // Combines both fields with a multiplier of 31, consistent with equals.
        return (this.layerName.hashCode() * 31) + this.linetype.hashCode();
    }

    public String toString() {
        // Produces text such as LINETYPE(layerName=Walls, linetype=DASHED), closed with ')'.
        return StringHelpers.appendStringAndChar(new StringBuilder("LINETYPE(layerName=").append(this.layerName).append(", linetype="), this.linetype, ')');
    }
}
