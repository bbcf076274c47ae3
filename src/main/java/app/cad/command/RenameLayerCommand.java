/*
 * Builds a layer command text from a "_RENAME" line naming the old layer plus the new name, via
 * PlotEventBridge.layerCommand. Both names are kept as fields that decide equals, hashCode and
 * toString.
 */
package app.cad.command;

import app.delegate.PlotEventBridge;
import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class RenameLayerCommand extends FabricCommand {
    public final String layerName;

    public final String newLayerName;

    public RenameLayerCommand(String layerName, String newLayerName) {
        // For "Walls" the first argument is "_RENAME Walls\n". Whatever layerCommand returns goes
        // to FabricCommand, which adds a newline ending.
        super(PlotEventBridge.layerCommand("_RENAME " + layerName + "\n", newLayerName));
        Intrinsics.checkNotNullParameter(layerName, "layerName");
        Intrinsics.checkNotNullParameter(newLayerName, "newLayerName");
        this.layerName = layerName;
        this.newLayerName = newLayerName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenameLayerCommand)) {
            return false;
        }
        RenameLayerCommand renameLayerCommand = (RenameLayerCommand) obj;
        if (!Intrinsics.areEqual(this.layerName, renameLayerCommand.layerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newLayerName, renameLayerCommand.newLayerName)) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // 31 times the old name's hash plus the new name's hash. For "a" (97) and "b" (98) that
        // gives 3105, while swapping the names gives 98 * 31 + 97 = 3135.
        return this.newLayerName.hashCode() + (this.layerName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints as RENAME(layerName=..., newLayerName=...).
        StringBuilder sb = new StringBuilder("RENAME(layerName=");
        sb.append( this.layerName);
        sb.append( ", newLayerName=");
        return StringHelpers.appendStringAndChar(sb, this.newLayerName, ')');
    }
}
