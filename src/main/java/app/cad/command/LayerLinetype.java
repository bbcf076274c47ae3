/*
 * A command that sets a layer's linetype. It builds its command text once, in the super call, from
 * the linetype and the layer name, and keeps both values for value equality, hashing and a
 * readable toString.
 */
package app.cad.command;

import app.delegate.PlotEventBridge;
import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class LayerLinetype extends FabricCommand {
    public final String layerName;
    public final String linetype;

    public LayerLinetype(String layerName, String linetype) {
        // PlotEventBridge.layerCommand gets two inputs: a builder starting with "_LTYPE " that is
        // handed to appendStringAndChar with the linetype and a newline, and the layer name passed
        // through prependEquals.
        super(
                PlotEventBridge.layerCommand(
                        StringHelpers.appendStringAndChar(
                                new StringBuilder("_LTYPE "), linetype, '\n'),
                        PlotEventBridge.prependEquals(layerName))
        );
        Intrinsics.checkNotNullParameter(layerName, "layerName");
        Intrinsics.checkNotNullParameter(linetype, "linetype");
        this.layerName = layerName;
        this.linetype = linetype;
    }

    @Override
    public boolean equals(Object o) {
        return this == o
                || o instanceof LayerLinetype
                && Intrinsics.areEqual(this.layerName, ((LayerLinetype) o).layerName)
                && Intrinsics.areEqual(this.linetype, ((LayerLinetype) o).linetype);
    }

    @Override
    public int hashCode() {
        return layerName.hashCode() * 31 + linetype.hashCode();
    }

    @Override
    public String toString() {
        return StringHelpers.appendStringAndChar(
                new StringBuilder("LTYPE(layerName=").append(layerName).append(", linetype="),
                linetype,
                ')'
        );
    }
}
