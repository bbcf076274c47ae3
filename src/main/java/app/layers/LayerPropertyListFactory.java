/*
 * Creates a LayerPropertyListFragment whose arguments bundle holds the layer under "LAYER" and the
 * property type under "TYPE".
 */
package app.layers;

import android.os.Bundle;

import app.cad.command.LayerInfo;
import app.cad.command.PropertyType;

public final class LayerPropertyListFactory {

    public static LayerPropertyListFragment newInstance(LayerInfo layerInfo, PropertyType propertyType) {
        LayerPropertyListFragment layerPropertyList = new LayerPropertyListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("LAYER", layerInfo);
        // PropertyType is stored with putParcelable, so it must implement Parcelable.
        bundle.putParcelable("TYPE", propertyType);
        layerPropertyList.setArguments(bundle);
        return layerPropertyList;
    }
}
