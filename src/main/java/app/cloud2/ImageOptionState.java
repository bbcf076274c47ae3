/*
 * DialogAction variant carrying a LayerInfo, stored with no null check.
 */
package app.cloud2;

import app.cad.command.LayerInfo;

public final class ImageOptionState extends DialogAction {
    public final LayerInfo image;

    public ImageOptionState(LayerInfo layerInfo) {
        this.image = layerInfo;
    }
}
