/*
 * Builds a layer "_MAKE" command from the layer name and passes it to FabricCommand. Unlike the
 * delete, lock and colour commands, it passes the name as is, without prependEquals. Equality and
 * hashing use only the layer name.
 */
package app.cad.command;

import kotlin.jvm.internal.Intrinsics;
import app.delegate.PlotEventBridge;
import app.text.StringHelpers;

public final class LayerCreateCommand extends FabricCommand {
    public final String layerName;

    public LayerCreateCommand(String layerName) {
        super(PlotEventBridge.layerCommand("_MAKE", layerName));
        // This runs after super has already used layerName, so the text is built before a null
        // name is rejected.
        Intrinsics.checkNotNullParameter(layerName, "layerName");
        this.layerName = layerName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof LayerCreateCommand) ? false : Intrinsics.areEqual(this.layerName, ((LayerCreateCommand) obj).layerName);
    }

    public int hashCode() {
        return this.layerName.hashCode();
    }

    public String toString() {
        return StringHelpers.appendStringAndChar(new StringBuilder("CREATE(layerName="), this.layerName, ')');
    }
}
