/*
 * A DialogAction carrying a LayerInfo. Its constructor accepts null unchecked.
 */
package app.cloud2;

import app.cad.command.LayerInfo;

public final class LayerAction extends DialogAction {
    
    public final LayerInfo layer;

    public LayerAction(LayerInfo layerInfo) {
        this.layer = layerInfo;
    }
}
