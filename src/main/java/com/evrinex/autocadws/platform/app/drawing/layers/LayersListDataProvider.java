/*
 * Single method returning the array of LayerData records for the layers list.
 */
package com.evrinex.autocadws.platform.app.drawing.layers;

import com.evrinex.autocadws.platform.entries.LayerData;

public interface LayersListDataProvider {
    LayerData[] getLayers();
}
