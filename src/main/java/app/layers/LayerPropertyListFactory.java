package app.layers;

import android.os.Bundle;

import app.cad.command.LayerInfo;
import app.cloud2.PropertyType;

public final class LayerPropertyListFactory {

    /**
     * Arguments go in the fragment's Bundle under "LAYER" and "TYPE", so they survive fragment
     * recreation.
     */
    public static PaletteEditableItemListFragment2 newInstance(LayerInfo layerInfo, PropertyType propertyType) {
        PaletteEditableItemListFragment2 layerPropertyList = new PaletteEditableItemListFragment2();
        Bundle bundle = new Bundle();
        bundle.putParcelable("LAYER", layerInfo);
        bundle.putParcelable("TYPE", propertyType);
        layerPropertyList.setArguments(bundle);
        return layerPropertyList;
    }
}
