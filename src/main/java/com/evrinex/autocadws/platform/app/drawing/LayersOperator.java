/*
 * Holds no state of its own and passes each layer operation to a private native method with the
 * same arguments, returning that method's result where there is one.
 */
package com.evrinex.autocadws.platform.app.drawing;

public class LayersOperator {
	public void createLayer(String layerName) {
		jniCreateLayer(layerName);
	}

	/**
	 * Passes the flag through unchanged, so isLayerOn is the state to set.
	 */
	public void setVisibility(String visibility, boolean isLayerOn) {
		jniSetVisibility(visibility, isLayerOn);
	}

	public void invertLayerVisibility() {
		jniInvertLayerVisibility();
	}

	public boolean selectLayer(String layerName) {
		return jniSelectLayer(layerName);
	}

	public boolean selectCurrentLayer(String layerName) {
		return jniSelectCurrentLayer(layerName);
	}

	public boolean toggleLayer(String layerId, boolean isLayerOn) {
		// Unlike setVisibility, this flips the flag: the caller passes the current state, so
		// isLayerOn true becomes jniSetVisibility(layerId, false), which hides the layer.
		return jniSetVisibility(layerId, !isLayerOn);
	}

	/**
	 * This overload takes specific layer ids and a freeze flag.
	 */
	public void toggleAllLayers(String[] layerId, boolean isFreeze) {
		jniToggleAllLayers(layerId, isFreeze);
	}

	/**
	 * This overload works on all layers and passes the invert flag to a separate native call.
	 */
	public void toggleAllLayers(boolean invertVisibility) {
		jniToggleAllLayersVisibility(invertVisibility);
	}

	public String getAvailableLayerName() {
		return jniGetAvailableLayerName();
	}

	public boolean isolateLayers() {
		return jniIsolateLayers();
	}

	public boolean activateSoloModeOnLayer(String layerName, boolean turnOff) {
		return jniActivateSoloModeOnLayer(layerName, turnOff);
	}

	public boolean renameLayer(String currentName, String newName) {
		return jniRenameLayer(currentName, newName);
	}

	public boolean canEditLayerNameAndShowMsgIfNot(String layerId) {
		return jniCanEditLayerNameAndShowMsgIfNot(layerId);
	}

	public boolean deleteLayer(String layerId) {
		return jniDeleteLayer(layerId);
	}

	/**
	 * Returns a numeric id, while the other methods identify layers by string.
	 */
	public int selectedLayerId() {
		return jniSelectedLayerId();
	}

	/**
	 * The native call returns an int, but this method does not return it.
	 */
	public void setLockOnLayer(String layerId, boolean toLock){
		jniSetLockOnLayer(layerId, toLock);
	}
	
	public void setAnnotationsLayerEnabled(boolean enabled) {
		jniSetAnnotationsLayerEnabled(enabled);
	}
	
	private native void jniCreateLayer(String layerName);

	private native void jniInvertLayerVisibility();

	private native boolean jniSetVisibility(String visibility, boolean isLayerOn);

	private native boolean jniSelectLayer(String layerName);

	private native boolean jniSelectCurrentLayer(String layerName);

	private native boolean jniToggleLayer(String layerId, boolean isLayerOn);

	private native void jniToggleAllLayers(String[] layersIds, boolean isFreeze);

	private native void jniToggleAllLayersVisibility(boolean shouldInvertVisibility);

	private native String jniGetAvailableLayerName();

	private native boolean jniIsolateLayers();

	private native boolean jniActivateSoloModeOnLayer(String layerName, boolean turnOff);

	private native boolean jniRenameLayer(String currentName, String newName);

	private native boolean jniCanEditLayerNameAndShowMsgIfNot(String layerId);

	private native boolean jniDeleteLayer(String layerId);

	private native int jniSelectedLayerId();
	
	private native int jniSetLockOnLayer(String layerId, boolean toLock);

	private native void jniSetAnnotationsLayerEnabled(boolean enabled);
}
