/*
 * Java front for a document's native layer manager: the constructor binds it to a document, and
 * most public methods just forward to one native call and return its result. getLayers also drops
 * null entries from the native array. Native code reports changes by calling layersUpdated, which
 * moves to the UI thread and notifies the one listener set through
 * setOnLayersUpdatedEventListener, which is held only weakly.
 */
package com.lanvavex.core.Layers;

import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.Layers.ADLayerConstants.ADNewLayerResultTypes;
import com.lanvavex.core.Layers.ADLayerConstants.ADRemoveLayerResultTypes;
import com.lanvavex.core.Layers.ADLayerConstants.ADRenameLayerResultTypes;
import com.lanvavex.core.NativeReferencer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ADLayersManager extends NativeReferencer {

	private native void jniDestroy();

	private native void jniInit(ADDocumentContext document);

	private native ADNewLayerResultTypes jniAddNewLayer(String layerName, int colorIndex);

	private native boolean jniAreAllLayersOn();

	private native ADRemoveLayerResultTypes jniCanDeleteLayer(String name);

	private native ADRemoveLayerResultTypes jniDeleteLayer(String name);

	private native boolean jniHideLayer(String name);

	private native boolean jniLockLayer(String name);

	private native boolean jniShowLayer(String name);

	private native boolean jniShowOnlyLayersOfCurrentlySelectedObjects();

	private native boolean jniUnlockLayer(String name);

	private native void jniToggleAllInactiveLayersVisibility();

	private native void jniInvertAllInactiveLayersVisibility();

	private native ADRenameLayerResultTypes jniRenameLayer(String oldName, String newName);

	private native ADLayerData[] jniGetLayers();

	private native String jniGetAvailableLayerName();

	private native boolean jniSetActiveLayer(String layerName);

	public interface LayersUpdatedEventListener {
		public void onLayersUpdated();
	}

	/**
	 * Held weakly, so a listener reachable only from here can be collected, after which updates
	 * are silently dropped; it is null until a listener is set.
	 */
	public WeakReference<LayersUpdatedEventListener> mListener = null;

	public ADLayersManager(ADDocumentContext document) {
		jniInit(document);
	}

	// Called from JNI
	@SuppressWarnings("unused")
	private void layersUpdated() {
		// JNI invokes this method from background thread.
		// We should switch to UI thread in order to invoke the listener's
		// method.
		postOnUIThread(new Runnable() {
			@Override
			public void run() {
				// The field is read once into a local so the null check and get act on the same
				// reference even if the listener is replaced in the meantime.
				WeakReference<LayersUpdatedEventListener> ref = mListener;
				LayersUpdatedEventListener listener = ref != null ? ref.get() : null;
				if (listener != null) {
					listener.onLayersUpdated();
				}
			}
		});
	}

	public ADNewLayerResultTypes addNewLayer(String layerName) {
		// Without a color argument the layer is created with color 0.
		return jniAddNewLayer(layerName, 0);
	}

	public ADNewLayerResultTypes addNewLayer(String layerName, int color) {

		return jniAddNewLayer(layerName, color);
	}

	public boolean areAllLayersOn() {
		return jniAreAllLayersOn();
	}

	public ADRemoveLayerResultTypes canDeleteLayer(String layer) {
		return jniCanDeleteLayer(layer);
	}

	/**
	 * Copies into an ArrayList because the list from Arrays.asList is fixed-size and removeAll on
	 * it would throw when a null is present. It then removes every null, so [A, null, B, null]
	 * becomes [A, B], and an all-null or empty input gives an empty array.
	 */
	public ADLayerData[] clean(ADLayerData[] layers) {

		List<ADLayerData> list = new ArrayList<ADLayerData>(Arrays.asList(layers));
		list.removeAll(Collections.singleton(null));
		ADLayerData[] arrayLayers = list.toArray(new ADLayerData[list.size()]);
		return arrayLayers;
	};

	public ADRemoveLayerResultTypes deleteLayer(String layer) {
		return jniDeleteLayer(layer);
	}

	@Override
	public void destroy() {
		jniDestroy();
	}

	public String getAvailableLayerName() {
		return jniGetAvailableLayerName();
	}

	public ADLayerData[] getLayers() {

		return clean(jniGetLayers());
	}

	public boolean hideLayer(String layer) {
		return jniHideLayer(layer);
	}

	public void invertAllInactiveLayersVisibility() {
		jniInvertAllInactiveLayersVisibility();
	}

	public boolean lockLayer(String layer) {
		return jniLockLayer(layer);
	}

	public ADRenameLayerResultTypes renameLayer(String oldName, String newName) {
		return jniRenameLayer(oldName, newName);
	}

	public boolean setActiveLayer(String layerName) {
		return jniSetActiveLayer(layerName);
	}

	/**
	 * Replaces any earlier listener; passing null leaves a reference whose get returns null, which
	 * stops notifications.
	 */
	public void setOnLayersUpdatedEventListener(LayersUpdatedEventListener listener) {
		mListener = new WeakReference<LayersUpdatedEventListener>(listener);
	}

	public boolean showLayer(String layer) {
		return jniShowLayer(layer);
	}

	public boolean showOnlyLayersOfCurrentlySelectedObjects() {
		return jniShowOnlyLayersOfCurrentlySelectedObjects();
	}

	public void toggleAllInactiveLayersVisibility() {
		jniToggleAllInactiveLayersVisibility();
	}

	public boolean unlockLayer(String layer) {
		return jniUnlockLayer(layer);
	}
}
