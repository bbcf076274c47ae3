/*
 * Callbacks a layers list raises to apply layer operations by layer name: selecting, toggling
 * visibility, locking, solo and isolate modes, inverting visibility, renaming, deleting and
 * creating layers.
 */
package com.evrinex.autocadws.platform.app.drawing.layers;

import com.evrinex.autocadws.platform.entries.LayerData;

public interface LayersListListener {

    boolean onSelectLayer(String layerName);

    boolean onSelectCurrentLayer(String layerName);

    boolean onLayerToggled(String layerName, boolean isOn);

    void onAllLayersToggled(boolean isOn);

    /**
     * Overload taking an explicit array of layer names to switch together.
     */
    void onAllLayersToggled(String[] layerNames, boolean isOn);

    void onLockLayer(String layerName, boolean isLocked);

    boolean onActivateSoloModeOnLayer(String layerName, boolean activate);

    void onInvertLayerVisibility();

    boolean onIsolateLayers();

    boolean onRenameLayer(String oldLayerName, String newLayerName);

    boolean onDeleteLayer(String layerName);

    /**
     * Takes a layer name and returns a LayerData, while onAddNewLayerClicked returns a String.
     */
    LayerData onConfirmNewLayerClicked(String layerName);

    String onAddNewLayerClicked();

    boolean onCheckRenameLayerRequest(String layerName);
}
