/*
 * Adapts a DrawingActivity to the layers list's data-provider and listener interfaces by
 * forwarding each call unchanged to the activity given at construction.
 */
package com.evrinex.autocadws.platform.app.drawing;

import com.evrinex.autocadws.platform.app.drawing.layers.LayersListDataProvider;
import com.evrinex.autocadws.platform.app.drawing.layers.LayersListListener;
import com.evrinex.autocadws.platform.entries.LayerData;

public class DrawingActivityLayersDelegate implements
        LayersListDataProvider, LayersListListener {

    private DrawingActivity _context;

    /* Ctr */

    public DrawingActivityLayersDelegate(DrawingActivity context) {
        _context = context;
    }

    /* LayersListListener */

    @Override
    public void onLayerToggled(int layerId, boolean isOff) {
        // The activity does the toggling; this delegate keeps no layer state of its own.
        _context.onLayerToggled(layerId, isOff);
    }

    /* LayersListDataProvider */

    @Override
    public LayerData[] getLayers() {
        return _context.getLayers();
    }

}
