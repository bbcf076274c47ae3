/*
 * Builds a layer "_LOCK" command from the layer name passed through prependEquals and hands it to
 * FabricCommand. The raw name alone drives equals, hashCode and toString.
 */
package app.cad.command;

import kotlin.jvm.internal.Intrinsics;
import app.delegate.PlotEventBridge;
import app.text.StringHelpers;

public final class LayerLockCommand extends FabricCommand {
    public final String layerName;

    public LayerLockCommand(String layerName) {
        super(PlotEventBridge.layerCommand("_LOCK", PlotEventBridge.prependEquals(layerName)));
        // This runs after super has already built the command from layerName, so a null name is
        // rejected only after that step.
        Intrinsics.checkNotNullParameter(layerName, "layerName");
        this.layerName = layerName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof LayerLockCommand) ? false : Intrinsics.areEqual(this.layerName, ((LayerLockCommand) obj).layerName);
    }

    public int hashCode() {
        return this.layerName.hashCode();
    }

    public String toString() {
        return StringHelpers.appendStringAndChar(new StringBuilder("LOCK(layerName="), this.layerName, ')');
    }
}
