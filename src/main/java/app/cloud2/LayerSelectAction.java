/*
 * A DialogAction carrying a LayerInfo. Unlike LayerAction, its constructor rejects a null layer
 * through the Kotlin null-check intrinsic.
 */
package app.cloud2;

import app.cad.command.LayerInfo;
import kotlin.jvm.internal.Intrinsics;

public final class LayerSelectAction extends DialogAction {
    public final LayerInfo layer;

    public LayerSelectAction(LayerInfo layerInfo) {
        Intrinsics.checkNotNullParameter(layerInfo, "layer");
        this.layer = layerInfo;
    }
}
