/*
 * A command that sets a layer's lineweight. It builds its command text once, in the super call,
 * from the weight and the layer name, and keeps both values for value equality, hashing and a
 * readable toString.
 */
package app.cad.command;

import app.delegate.PlotEventBridge;
import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class LayerLineWeight extends FabricCommand {
    public final String layerName;
    public final String lineWeight;

    public LayerLineWeight(String layerName, String lineWeight) {
        // PlotEventBridge.layerCommand gets two inputs: a builder starting with "_LWEIGHT " that
        // is handed to appendStringAndChar with the weight and a newline, and the layer name
        // passed through prependEquals.
        super(
                PlotEventBridge.layerCommand(
                        StringHelpers.appendStringAndChar(
                                new StringBuilder("_LWEIGHT "), lineWeight, '\n'),
                        PlotEventBridge.prependEquals(layerName))
        );

        // These checks run only after the super call, so a null argument reaches the string
        // helpers first.
        Intrinsics.checkNotNullParameter(layerName, "layerName");
        Intrinsics.checkNotNullParameter(lineWeight, "lineWeight");
        this.layerName = layerName;
        this.lineWeight = lineWeight;
    }

    @Override
    public boolean equals(Object o) {
        return this == o
                || o instanceof LayerLineWeight
                && Intrinsics.areEqual(this.layerName, ((LayerLineWeight) o).layerName)
                && Intrinsics.areEqual(this.lineWeight, ((LayerLineWeight) o).lineWeight);
    }

    @Override
    public int hashCode() {
        return layerName.hashCode() * 31 + lineWeight.hashCode();
    }

    @Override
    public String toString() {
        return StringHelpers.appendStringAndChar(
                new StringBuilder("LWEIGHT(layerName=").append(layerName).append(", lineWeight="),
                lineWeight,
                ')'
        );
    }
}
