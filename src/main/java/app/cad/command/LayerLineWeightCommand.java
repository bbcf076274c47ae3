/*
 * Builds the engine text for a layer's line weight in its constructor. The "_LWEIGHT <value>"
 * option and the layer name, run through PlotEventBridge.prependEquals, are combined by
 * PlotEventBridge.layerCommand and passed to FabricCommand. Both inputs are also kept for equality
 * and logging.
 */
package app.cad.command;

import kotlin.jvm.internal.Intrinsics;
import app.delegate.PlotEventBridge;
import app.text.StringHelpers;

/**
 * Layer command that sets a layer's line weight, built like LayerColorCommand. Equality and the hash
 * use both the layer name and the value.
 */
public final class LayerLineWeightCommand extends FabricCommand {
    public final String layerName;
    public final String lineWeight;

    public LayerLineWeightCommand(String layerName, String lineWeight) {
        super(PlotEventBridge.layerCommand("_LWEIGHT " + lineWeight, PlotEventBridge.prependEquals(layerName)));
        // Throws for a null argument, matching the non-null Kotlin parameters.
        Intrinsics.checkNotNullParameter(layerName, "layerName");
        Intrinsics.checkNotNullParameter(lineWeight, "lineWeight");
        this.layerName = layerName;
        this.lineWeight = lineWeight;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof LayerLineWeightCommand) ? false : !Intrinsics.areEqual(this.layerName, ((LayerLineWeightCommand) obj).layerName) ? false : Intrinsics.areEqual(this.lineWeight, ((LayerLineWeightCommand) obj).lineWeight);
    }

    public int hashCode() {
        // Uses the usual 31-multiplier combination; equal objects have equal strings, so their
        // hashes agree.
        return (this.layerName.hashCode() * 31) + this.lineWeight.hashCode();
    }

    public String toString() {
        // Yields text such as LWEIGHT(layerName=Walls, lineWeight=0.25), with the closing
        // parenthesis added by appendStringAndChar.
        return StringHelpers.appendStringAndChar(new StringBuilder("LWEIGHT(layerName=").append(this.layerName).append(", lineWeight="), this.lineWeight, ')');
    }
}
