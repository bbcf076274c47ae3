/*
 * Builds a layer command text from "_THAW" and a layer name via PlotEventBridge.layerCommand, and
 * uses that name alone for equals, hashCode and toString.
 */
package app.cad.command;

import app.delegate.PlotEventBridge;
import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class ThawLayerCommand extends FabricCommand {

    public final String layerName;

    public ThawLayerCommand(String layerName) {
        // The layer name goes in unchanged, unlike UnlockLayerCommand. FabricCommand then appends
        // a newline ending to the returned text.
        super(PlotEventBridge.layerCommand("_THAW", layerName));
        Intrinsics.checkNotNullParameter(layerName, "layerName");
        this.layerName = layerName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThawLayerCommand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.layerName , ((ThawLayerCommand) obj).layerName)) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.layerName.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as THAW(layerName=...), naming the keyword rather than the class.
        StringBuilder sb = new StringBuilder("THAW(layerName=");
        return StringHelpers.appendStringAndChar(sb, this.layerName ,')');
    }
}
