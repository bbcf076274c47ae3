/*
 * Builds a layer command text from "_SET" and a layer name via PlotEventBridge.layerCommand; the
 * name alone decides equals, hashCode and toString.
 */
package app.cad.command;

import app.delegate.PlotEventBridge;
import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class SetLayerCommand extends FabricCommand {

    public final String layerName;

    public SetLayerCommand(String layerName) {
        // FabricCommand receives whatever layerCommand returns and appends a newline ending.
        // Unlike RenameLayerCommand, the keyword carries no trailing space or name here.
        super(PlotEventBridge.layerCommand("_SET", layerName));
        Intrinsics.checkNotNullParameter(layerName, "layerName");
        this.layerName = layerName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetLayerCommand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.layerName, ((SetLayerCommand) obj).layerName)) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the layer name's String hash, which matches equals because equals compares only
        // that name.
        return this.layerName.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SET(layerName=");
        return StringHelpers.appendStringAndChar(sb, this.layerName,')');
    }
}
