/*
 * Builds a layer command text from "_UNLOCK" and a layer name via PlotEventBridge.layerCommand,
 * and keeps the unmodified name for equals, hashCode and toString.
 */
package app.cad.command;

import app.delegate.PlotEventBridge;
import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class UnlockLayerCommand extends FabricCommand {

    public final String layerName;

    public UnlockLayerCommand(String layerName) {
        // Only this command among the layer commands here passes the name through
        // PlotEventBridge.prependEquals first. The stored field still holds the raw name.
        super(PlotEventBridge.layerCommand("_UNLOCK", PlotEventBridge.prependEquals(layerName)));
        Intrinsics.checkNotNullParameter(layerName, "layerName");
        this.layerName = layerName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnlockLayerCommand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.layerName, ((UnlockLayerCommand) obj).layerName)) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the raw name, which matches equals.
        return this.layerName.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UNLOCK(layerName=");
        return StringHelpers.appendStringAndChar(sb, this.layerName ,')');
    }
}
