package app.cloud2;

import app.cad.command.LayerInfo;

/**
 * Dialog action for selecting a layer, carrying that layer's info.
 */
public final class LayerSelectAction extends DialogAction {
    public final LayerInfo layer;

    public LayerSelectAction(LayerInfo layerInfo) {
        qo.k_2.f(layerInfo, "layer");
        this.layer = layerInfo;
    }
}
