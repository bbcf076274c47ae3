package app.cad.command;

import app.delegate.PlotEventBridge;
import app.text.StringHelpers;
import app.checks.k_2;

public final class ThawLayerCommand extends FabricCommand {

    public final String layerName;

    public ThawLayerCommand(String layerName) {
        // The name is passed unchanged, as in the set command. Equality and hashing use the name
        // alone.
        super(PlotEventBridge.layerCommand("_THAW", layerName));
        k_2.f(layerName, "layerName");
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
        if (!k_2.a(this.layerName , ((ThawLayerCommand) obj).layerName)) {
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
        StringBuilder sb = new StringBuilder("THAW(layerName=");
        return StringHelpers.appendStringAndChar(sb, this.layerName ,')');
    }
}
