/*
 * Connects the layers panel to the drawing: it builds the LayersListView and passes itself as both
 * data provider and listener. It then answers each callback by delegating to the layers operator
 * of the DrawingActivity it was created with. Layer data comes from the activity, and most
 * callbacks return the operator's success flag unchanged so the view knows whether to update its
 * rows. The context must be a DrawingActivity, since the constructor casts it.
 */
package com.evrinex.autocadws.platform.app.drawing.layers;

import android.content.Context;
import android.view.View;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.app.entitlements.Features;
import com.evrinex.autocadws.platform.entries.LayerData;
import com.evrinex.autocadws.platform.services.entitlements.AndroidEntitlementsManager;

/**
 * Controller part of the Layers Toolbar UI. Contains the logic to show the
 * view, and to perform some tasks that require access to the model, the app
 * scope or the screen (like rename).
 *
 */
public class LayersListViewController implements LayersListDataProvider, LayersListListener {

    private DrawingActivity _context;
    private LayersListView _layersListView;

    /**
     * Creates the layers list view. Layers management is enabled only for
     * entitled users with edit permissions.
     *
     * @param context
     */
    public LayersListViewController(Context context, int currentSelectedLayerId, int renderingMode) {
        this._context = (DrawingActivity) context;
        
        // Management controls need both the entitlement and edit permission on the drawing; if
        // either is missing, the panel has no management menu.
        boolean isPremiumUser = AndroidEntitlementsManager.getInstance().isEntitledTo(Features.LAYERS_MANAGEMENT) && _context.editPermissions();
		_layersListView = new LayersListView(context, isPremiumUser, currentSelectedLayerId, renderingMode, this, this);
		
		if (isPremiumUser) { // Disable  Annotations for premium users only.
			// Runs after the view is built; for non-premium users the annotations layer setting is
			// left unchanged.
			setAnnotationsLayerEnabled(false);
		}
	}
	
	public View getView(){
		return this._layersListView;
	}

    /**
     * Refresh the list from the data model
     */
	public void refresh() {
		// Passes the operator's selected layer id so the view's highlight matches the drawing.
		this._layersListView.refresh(this._context.getlayersOperator().selectedLayerId());
	}

	public void refreshShowSelectedObjectsLayersButton(int selectionSize) {
		this._layersListView.refreshShowSelectedObjectsLayersButton(selectionSize);
	}
	
    ////////////////////////////////
    // Callbacks
    ///////////////////////////////

    public boolean onLayerToggled(String layerName, boolean isOff) {
        boolean result = this._context.getlayersOperator().toggleLayer(layerName, isOff);

        return result;
    }

    public LayerData[] getLayers() {
        return this._context.getLayers();
    }

    public String onAddNewLayerClicked() {
        // Only proposes a name for the dialog; creation happens in onConfirmNewLayerClicked.
        return this._context.getlayersOperator().getAvailableLayerName();
    }

    public void onAllLayersToggled(String[] layers, boolean isOff) {
        this._context.getlayersOperator().toggleAllLayers(layers, isOff);
    }
    
    public void onAllLayersToggled(boolean isOff) {
        this._context.getlayersOperator().toggleAllLayers(isOff);
    }
    
    public void onInvertLayerVisibility() {
        this._context.getlayersOperator().invertLayerVisibility();
    }
    
    public boolean onIsolateLayers() {
        return this._context.getlayersOperator().isolateLayers();
    }
    
    public boolean onActivateSoloModeOnLayer(String layerName, boolean isFirstClick) {
        return this._context.getlayersOperator().activateSoloModeOnLayer(layerName, isFirstClick);
    }

    public boolean onRenameLayer(String oldName, String newName) {
        boolean result = this._context.getlayersOperator().renameLayer(oldName, newName);
        return result;
    }

    @Override
    public boolean onDeleteLayer(String name) {
        boolean result = this._context.getlayersOperator().deleteLayer(name);
        return result;
    }
    
    public void selectLayer(String layerName) {
        this._context.getlayersOperator().selectLayer(layerName);
    }
    
	public boolean onSelectLayer(String layerName) {
        return this._context.getlayersOperator().selectLayer(layerName);
	}
	
	/**
	 * The view uses this one for item selection, unlike onSelectLayer and selectLayer, which call
	 * the operator's selectLayer.
	 */
	public boolean onSelectCurrentLayer(String layerName) {
        return this._context.getlayersOperator().selectCurrentLayer(layerName);
	}
    
	public void onLockLayer(String layerName, boolean isLock) {
		 // Returns nothing, so the view assumes the lock change succeeded.
		 this._context.getlayersOperator().setLockOnLayer(layerName, isLock);
	}

    private void setAnnotationsLayerEnabled(boolean isOn){
        this._context.getlayersOperator().setAnnotationsLayerEnabled(isOn);
    }

    public boolean onCheckRenameLayerRequest(String layerName) {

        // The operator shows its own message when the name cannot be edited, so the view only
        // needs the boolean.
        return this._context.getlayersOperator().canEditLayerNameAndShowMsgIfNot(layerName);
    }

    public LayerData onConfirmNewLayerClicked(String newName) {
        // An empty name creates nothing and returns null, which the view treats as no new layer.
        if (!newName.equals("")) {
            this._context.getlayersOperator().createLayer(newName);
            // The new layer is found by a linear search over a freshly read array, which returns
            // the first entry with that exact name, or null if none matches.
            LayerData[] layersArray = this._context.getLayers();
            for(LayerData data : layersArray) {
                if(data.getName().equals(newName)) {
                    return data;
                }
            }
        }
        return  null;
    }
}
