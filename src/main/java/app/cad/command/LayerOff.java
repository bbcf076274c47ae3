/*
 * Wraps a layer name as a FabricCommand whose text comes from PlotEventBridge, and compares
 * instances by the layer name alone.
 */
package app.cad.command;

import kotlin.jvm.internal.Intrinsics;
import app.delegate.PlotEventBridge;
import app.text.StringHelpers;

public final class LayerOff extends FabricCommand {
    public final String layerName;

    public LayerOff(String layerName) {
        // The name first goes through prependEquals, and layerCommand then combines the result
        // with "_OFF". This happens in the super call, before layerName is checked for null.
        super(PlotEventBridge.layerCommand("_OFF", PlotEventBridge.prependEquals(layerName)));
        Intrinsics.checkNotNullParameter(layerName, "layerName");
        this.layerName = layerName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayerOff)) {
            return false;
        }
        return Intrinsics.areEqual(this.layerName, ((LayerOff) obj).layerName);
    }

    public final int hashCode() {
        // Uses only layerName, matching equals.
        return this.layerName.hashCode();
    }

    public final String toString() {
        return StringHelpers.appendStringAndChar(new StringBuilder("OFF(layerName="), this.layerName, ')');
    }
}
