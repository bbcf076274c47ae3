/*
 * Builds the text of a layer colour command from "_COLOR " plus the colour name and the layer name
 * passed through prependEquals, then hands it to FabricCommand. It keeps both raw names, and
 * equals, hashCode and toString use only those names.
 */
package app.cad.command;

import kotlin.jvm.internal.Intrinsics;
import app.delegate.PlotEventBridge;
import app.text.StringHelpers;

public final class LayerColorCommand extends FabricCommand {
    public final String layerName;
    public final String colorName;

    public LayerColorCommand(String layerName, String colorName) {
        super(PlotEventBridge.layerCommand("_COLOR " + colorName, PlotEventBridge.prependEquals(layerName)));
        // These checks can only follow the super call, so the command text is already built from
        // the arguments before a null is rejected.
        Intrinsics.checkNotNullParameter(layerName, "layerName");
        Intrinsics.checkNotNullParameter(colorName, "colorName");
        this.layerName = layerName;
        this.colorName = colorName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof LayerColorCommand) ? false : !Intrinsics.areEqual(this.layerName, ((LayerColorCommand) obj).layerName) ? false : Intrinsics.areEqual(this.colorName, ((LayerColorCommand) obj).colorName);
    }

    public int hashCode() {
        // Combines the two names as layerName hash times 31 plus colorName hash, matching the two
        // fields that equals compares.
        return (this.layerName.hashCode() * 31) + this.colorName.hashCode();
    }

    public String toString() {
        return StringHelpers.appendStringAndChar(new StringBuilder("COLOR(layerName=").append(this.layerName).append(", colorName="), this.colorName, ')');
    }
}
