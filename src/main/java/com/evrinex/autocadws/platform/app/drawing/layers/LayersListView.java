/*
 * Builds the layers panel: it inflates the toolbar layout, fills a ListView through
 * LayersListAdapter, and turns button clicks, item toggles, swipes and long taps into calls on a
 * LayersListListener. The listener owns the drawing state and this view only mirrors it, so most
 * actions call the listener first and update the adapter and redraw rows only after it reports
 * success, re-reading layers from the LayersListDataProvider where needed. Rename and new-layer
 * flows share one AlertDialog, which reopens itself on an empty name or a rejected rename. Only
 * premium users see the management menu, and that choice also changes the measured height.
 */
package com.evrinex.autocadws.platform.app.drawing.layers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.SingleLineTransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.entries.LayerData;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The View part of the Layers List UI
 */
public class LayersListView extends LinearLayout {
    
    /**
     * Rendering mode that keeps the add-layer button enabled; for premium users, any other mode
     * passed to the constructor disables it.
     */
    private static final int VT_RENDER_MODE_2D = 0;
    /**
     * Fraction of the container height used as the toast's top margin, which pushes the toast down
     * from the top edge.
     */
    private static final float TOAST_VERTICAL_MARGIN = 0.2F;
    
    private LayersListListener _listener;
    private LayersListAdapter _listAdapter;
    private ListView _listView;
    /**
     * Height in pixels of the toolbar plus top bar, converted once from dp in the constructor and
     * subtracted from the screen height in maxHeight.
     */
    private int _barsHeight;
    
    // Layers management controls    
    private RelativeLayout _layersManagementMenu;
    private Button _addNewLayerBtn;
    private ToggleButton _toggleAllLayersBtn;
    private Button _invertAllLayersVisibilityBtn;
    private Button _isolateLayersBtn;
    
    /**
     * At most one item is tracked; opening a menu on another item closes this one first.
     */
    private LayersListItemView currentSwipeMenuLayer; // the current layer item for which there is a swipe menu expanded for buttons
    private LayersListDataProvider _dataProvider;
    /**
     * Heights in dp used by the constructor and onMeasure; they are converted to pixels with the
     * current display density.
     */
    private final int TOOLBAR_HEIGHT = 52;
    private final int TOPBAR_HEIGHT = 26;
    private final int ROW_HEIGHT = 44;
    private final int TOOLBAR_EDGE_HEIGHT = 9;
    /**
     * Not final because the constructor sets it to 0 when the management menu is hidden, so the
     * measured height leaves no room for that menu.
     */
    private int TOOLBAR_LAYERS_HEIGHT = 47;
    /**
     * Exposed through getCurrentSelectedLayerId and updated on refresh, on a successful selection
     * or solo mode, and when a new layer is created.
     */
    private int _currentSelectedLayerId = -1;

    public LayersListView(Context context, boolean isPremiumUser, int currentSelectedLayerId, int renderingMode, LayersListDataProvider dataProvider, LayersListListener listener) {
        super(context);
        _currentSelectedLayerId = currentSelectedLayerId;
        _dataProvider = dataProvider;
        _listener = listener;
        // The adapter is created before inflation and receives this view, so it can call back into
        // the handlers below.
        _listAdapter = new LayersListAdapter(this, isPremiumUser);

        // connect to the view xml
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this LinearLayout itself, so the findViewById calls below search the
        // inflated children.
        inflater.inflate(R.layout.toolbar_layers, this);

        _listView = (ListView) findViewById(R.id.lvLayers);
        _listView.setAdapter(_listAdapter);
        
        // For example, 78 dp at a density of 2.0 gives 156 pixels.
        this._barsHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TOOLBAR_HEIGHT + TOPBAR_HEIGHT, getResources().getDisplayMetrics());

        // Listen to the buttons clicks
        _addNewLayerBtn = (Button) findViewById(R.id.addNewLayerButton);
        _addNewLayerBtn.setOnClickListener(new AddNewLayerButtonClickListener());
        _toggleAllLayersBtn = (ToggleButton) findViewById(R.id.toggleAllLayersButton);
        _toggleAllLayersBtn.setOnClickListener(new ToggleAllLayersButtonClickListener());
        _invertAllLayersVisibilityBtn = (Button) findViewById(R.id.invertAllLayersVisibilityButton);
        _invertAllLayersVisibilityBtn.setOnClickListener(new InvertAllLayersVisibilityButtonClickListener());
        _isolateLayersBtn = (Button) findViewById(R.id.showLayersOfSelectedObjectsButton);
        _isolateLayersBtn.setOnClickListener(new IsolateLayersButtonClickListener());
        _layersManagementMenu = (RelativeLayout) findViewById(R.id.layersManagementMenu);        
        
        // Non-premium users lose the whole management menu; premium users in a mode other than
        // VT_RENDER_MODE_2D keep the menu but cannot add layers.
        if (!isPremiumUser) {
        	_layersManagementMenu.setVisibility(View.GONE);
        	
        	TOOLBAR_LAYERS_HEIGHT = 0;
        }
        else if (renderingMode != VT_RENDER_MODE_2D) {
        	_addNewLayerBtn.setEnabled(false);
        }
    }
    
    /**
     * @param currentSelectedLayerId 
     * Refresh the layers list from the data provider.
     */
    public void refresh(int currentSelectedLayerId) {
        _currentSelectedLayerId = currentSelectedLayerId;
        // Replaces the adapter's data with a fresh array from the provider, then notifies and
        // invalidates so visible rows redraw with the new selection id.
        _listAdapter.setLayerDatas(_dataProvider.getLayers());
        _listAdapter.notifyDataSetChanged();
        _listView.invalidateViews();
    }

    /**
     * Triggered when the layer on/off switch is pressed
     * @param layerData
     * @param isPressed
     */
    public boolean onItemToggled(LayerData layerData, boolean isPressed) {
        // Stays false when no listener is set, so the caller treats the toggle as rejected.
        boolean result = false;

        if (_listener != null) {
            // A pressed switch means the layer is on, so isOff is the negation; the local
            // LayerData changes only after the listener accepts.
            result = _listener.onLayerToggled(layerData.getName(), !isPressed);
            if (result) {
                layerData.setOff(!isPressed);
                // Logs an analytics event carrying the new off state as a string; for example,
                // pressing the switch records false.
                Map<String, String> data = new HashMap<String, String>();
                data.put("Action", "LayerToggle");
                data.put("LayerToggleType", Boolean.toString(!isPressed));
                FlurryAgent.onEvent("Editor", (data));
            }
        }
        
        return result;
    }
    
    /**
     * Activates solo mode on the long-tapped layer and makes it the current layer.
     * @param layersListItemView
     */
	public void onItemLongTapped(LayersListItemView layersListItemView) {
		// get the new solo mode layer name
		String layerName = layersListItemView.getLayerName();
		
		// Passed straight through to the listener's solo-mode call; long taps always send true.
		boolean isFirstClick = true;    
		
		// The tapped item becomes current only when solo mode succeeded.
		if (activateSoloModeOnLayer(layerName, isFirstClick)) {
			setCurrentSelectedLayer(layersListItemView);
		}
	}

	/**
	 * Resize the list view to match the number of entries
	 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {    	
    	// Sizes the panel to fit every row plus the toolbar edge and, for premium users, the
    	// management menu: 5 rows give 5*44+9+47 = 276 dp, or 552 px at density 2.0.
    	int newHeightPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _listView.getCount() * ROW_HEIGHT + TOOLBAR_EDGE_HEIGHT + TOOLBAR_LAYERS_HEIGHT, getResources().getDisplayMetrics());
		// The height is capped by maxHeight and forced with EXACTLY, so the parent gets exactly
		// this value; continuing the example, a 562 px cap leaves 552 px.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.min(newHeightPixels, maxHeight()), MeasureSpec.EXACTLY));
    }
    
	/**
    * Retrieves the device Android Display metrics and calculates the maximum height the Layers view can have.
    * 
    * @return an integer value corresponding to the maximum Layers View height.
    */
    protected int maxHeight() {
        int barsHeight = _barsHeight;

        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();

        // half of the height left by the bars on small screens, a smaller share on large screens
        double factor = NAndroidAppManager.getInstance().isLargeScreen() ? 2.3 : 2.0;

        // With a 1280 px screen and 156 px of bars, 1124 px remain, which gives 562 px on a small
        // screen and 489 px on a large one.
        int maxHeight = (int)Math.round((displayMetrics.heightPixels - barsHeight) / factor);

        return maxHeight;
    }

    private void addNewLayer() {
        if (this._listener != null) {
            // The listener proposes a name that pre-fills the dialog; the layer is created only
            // when the dialog is confirmed.
            String someExistingLayerName = this._listener.onAddNewLayerClicked();
            handleRenameLayerBtnClicked(someExistingLayerName, true);
        }
    }

	private void toggleAllLayers() {
        if (this._listener != null) {
			// When every layer is on, the action turns all of them off, otherwise it turns all on;
			// the same flag picks the toast text.
			boolean isOff = _listAdapter.isAllLayersOn();

			this._listener.onAllLayersToggled(isOff);
			// Re-reads visibility from the provider so the rows reflect the listener's change.
			updateLayersVisibility();

	        String toastMessage = isOff ? "LM_TurnOffAllLayers" : "LM_TurnOnAllLayers";
	        showToast(AndroidPlatformServices.localize(toastMessage));
		}
    }

	private void invertAllLayerVisibility() {
        if (this._listener != null) {
			this._listener.onInvertLayerVisibility();
			updateLayersVisibility();
			showToast(AndroidPlatformServices.localize("LM_InvertLayers"));
		}
    }

    private void isolateLayers() {
        if (this._listener != null) {
			// The list and the toast change only when the listener reports that isolation
			// happened.
			boolean success = this._listener.onIsolateLayers();
			if(success) {
				updateLayersVisibility();
		        showToast(AndroidPlatformServices.localize("LM_ShowLayersOfSelectedObjects"));		
			}
		}
    }

	private void updateLayersVisibility() {
		// Only visibility flags are refreshed here, unlike refresh, which replaces the whole layer
		// list.
		this._listAdapter.updateLayersVisibility(this._dataProvider.getLayers());
		this._listView.invalidateViews();
	}

	private boolean activateSoloModeOnLayer(String layerName, boolean isFirstClick)  {

        if (this._listener != null) {
			// On success the rows are refreshed from the provider and a toast is shown; the result
			// also tells onItemLongTapped whether to change the current layer.
			boolean success = this._listener.onActivateSoloModeOnLayer(layerName, isFirstClick);

            if (success) {
				this._listAdapter.updateLayersVisibility(this._dataProvider.getLayers());
				this._listView.invalidateViews();
				showToast(AndroidPlatformServices.localize("LM_SoloMode"));
			}
			return success;
		}
		return false;
    }
	
	public void refreshShowSelectedObjectsLayersButton(int selectionSize) {
		// The isolate button is disabled for a selection size of zero or less.
		final boolean hasSelection = selectionSize > 0;
		this._isolateLayersBtn.setEnabled(hasSelection);
	}
    
    public void handleLayerSwipeRightToLeftEvent(LayersListItemView layersListItemView) {
        // Swiping the item whose menu is already open does nothing; otherwise the open menu is
        // closed first so only one stays expanded.
        if (this.currentSwipeMenuLayer != layersListItemView) {
            hideCurrentSwipeMenu();
            layersListItemView.showSwipeMenu();
            this.currentSwipeMenuLayer = layersListItemView;
        }
    }
    
    public void handleLayerSwipeLeftToRightEvent(LayersListItemView layersListItemView) {
        // Closes whichever menu is open, which may not be the swiped item's.
        hideSwipeMenuForLayer(this.currentSwipeMenuLayer);
    }

    public void hideSwipeMenuForLayer(LayersListItemView layersListItemView) {
        if (layersListItemView != null) {
            layersListItemView.hideSwipeMenu();
            // The field is cleared only when the hidden item is the tracked one, so hiding another
            // item leaves the tracked menu recorded.
            if(this.currentSwipeMenuLayer == layersListItemView) {
                this.currentSwipeMenuLayer = null;
            }
        }
    }
    
    public void showSwipeMenuForLayer(LayersListItemView layersListItemView) {
        handleLayerSwipeRightToLeftEvent(layersListItemView);
    }
    
    public boolean handleToggleLayerVisibilityBtnClicked(LayerData layerData, boolean isPressed) {
        return onItemToggled(layerData, isPressed);
    }

    private boolean setLayerSelected(String layerName) {
        boolean success = false;

        if (_listener != null) {
            success = _listener.onSelectCurrentLayer(layerName);
        }

        return success;
    }

    public boolean handleLayerSelected(LayersListItemView layersListItemView) {
        // The item becomes current only if the listener accepted the selection.
        boolean success = setLayerSelected(layersListItemView.getLayerName());
        
        if (success) {
            setCurrentSelectedLayer(layersListItemView);
        }
        
        return success;
    }

    public boolean handleLockLayerBtnClicked(String layerName, boolean lockState) {
        boolean success = false;
        
        if (_listener != null) {
            // The listener returns nothing, so success here only means a listener was present.
            this._listener.onLockLayer(layerName, lockState);
            success = true;
        }

        return success;
    }

    public boolean canRenameLayer(String layerName) {
        return _listener != null ? this._listener.onCheckRenameLayerRequest(layerName) : false;
    }

    public void handleRenameLayerBtnClicked(final String layerOriginalName, final boolean isNewLayer) {
        // New layers skip the listener's rename check; existing ones open the dialog only if the
        // check allows the rename.
        if (isNewLayer || canRenameLayer(layerOriginalName)) {
            showRenameDialog(layerOriginalName, isNewLayer);
        }
    }

    public void handleDeleteLayerBtnClicked(String layerName) {
        if (_listener != null) {
            boolean success = this._listener.onDeleteLayer(layerName);

            if (success) {
                // Removes the row by name in the adapter instead of re-reading the provider.
                _listAdapter.removeLayer(layerName);
                _listView.invalidateViews();
            }
        }
    }

    protected void showRenameDialog(final String layerOriginalName, final boolean isNewLayer) {
        Context context  = this.getContext();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(AndroidPlatformServices.localize("RenameLayer"));
        builder.setMessage(AndroidPlatformServices.localize("enterNewName"));

        // Set an EditText view to get user input 
        final EditText input = new EditText(context);
        // The text is pre-filled and fully selected so typing replaces it, and the transformation
        // keeps it on one line.
        input.setText(layerOriginalName);
        input.setTransformationMethod(new SingleLineTransformationMethod());
        input.selectAll();
        builder.setView(input);

        builder.setPositiveButton(AndroidPlatformServices.localize("OK"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String newName = input.getText().toString();

                // An empty name shows a message and opens a fresh dialog with the original name,
                // since the button click dismisses this one.
                if (newName.length() == 0) {
                    NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("LM_IllegalLayerName"));
                    showRenameDialog(layerOriginalName, isNewLayer);
                } else if (isNewLayer) {
                    LayerData newLayerData = LayersListView.this._listener.onConfirmNewLayerClicked(newName);
		            if (newLayerData != null) {
		            	// A non-null result means the layer was created: it becomes current, is
		            	// added to the adapter and announced with a toast; a null result leaves
		            	// the list unchanged.
		            	LayersListView.this._currentSelectedLayerId = newLayerData.getLayerId();
		            	LayersListView.this._listAdapter.addNewLayer(newLayerData);
		            	LayersListView.this._listView.invalidateViews();
		            	LayersListView.this._listView.setSelection(0); // scroll to top
		            	LayersListView.this.showToast(AndroidPlatformServices.localize("LM_NewLayer"));
		            }
                } else if (newName.equals(layerOriginalName)) {
                    // An unchanged name is treated as cancel, so the listener is not called.
                    LayersListView.this.cancelOperationDialog(dialog);
                } else {
                    handleRenameResponse(dialog, layerOriginalName, newName, isNewLayer);
                }
            }
        });

        // The cancel button and a dialog cancel both go through cancelOperationDialog, so the
        // keyboard is hidden either way.
        builder.setNegativeButton(AndroidPlatformServices.localize("cancel"), cancelOperationClicked);

        builder.setOnCancelListener(operationDialogCancelListener);

        AlertDialog dialog = builder.create();
        // Asks for the soft keyboard as soon as the dialog shows, ready for the pre-selected text.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialog.show();
    }

    protected DialogInterface.OnCancelListener operationDialogCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            cancelOperationDialog(dialog);
        }
    };

    protected DialogInterface.OnClickListener cancelOperationClicked = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            cancelOperationDialog(dialog);
        }
    };

    protected void cancelOperationDialog(DialogInterface dialog) {
        // The cast holds for the dialogs built in showRenameDialog, which are the ones that reach
        // this method.
        AlertDialog dlgConcrete = (AlertDialog) dialog;
        View focusedView = dlgConcrete.getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden through the focused view's window token before dismissing,
            // since the dialog opens it with SOFT_INPUT_STATE_VISIBLE.
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
        dialog.dismiss();
    }

    private void handleRenameResponse(DialogInterface dialog, String oldName, String newName, boolean isNewLayer) {
        if (_listener != null) {
            // A rejected rename reopens the dialog with the old name and returns without
            // dismissing; on success the adapter row is renamed in place.
            boolean success = this._listener.onRenameLayer(oldName, newName);
            if (!success) {
                showRenameDialog(oldName, isNewLayer);
                return;
            } else {
            	this._listAdapter.renameLayer(oldName, newName);
            	this._listView.invalidateViews();
	            if (isNewLayer) {
	            	this.showToast(AndroidPlatformServices.localize("LM_NewLayer"));
	            }
            }
        }

        // Reached on success or when no listener is set; it dismisses the dialog and hides the
        // keyboard.
        cancelOperationDialog(dialog);
    }
    
	public int getCurrentSelectedLayerId() {
		return _currentSelectedLayerId;
	}

	/**
	 * This function sets the new selectedLayerListItem to be the current selection.
	 * It update the Layers list by updating the view, and by hiding the swipe menu.
	 * @param selectedLayer
	 */
	public void setCurrentSelectedLayer(LayersListItemView selectedLayer) {
		// Nothing happens when the item is already current, not even a visibility refresh.
		if (_currentSelectedLayerId != selectedLayer.getLayerId()) {
		    // refresh the layers visibility
		    this.updateLayersVisibility();
			
		    // Update selected layer
			_currentSelectedLayerId = selectedLayer.getLayerId();

			// Update menu;
			if (currentSwipeMenuLayer != null) {
				// Another item's open menu stays open but its select button is re-enabled, since
				// that item is no longer current; if the new current item owns the menu, the menu
				// is closed instead.
				if (currentSwipeMenuLayer.getLayerId() != _currentSelectedLayerId) {
					currentSwipeMenuLayer.setSelectLayerButtonEnabled(true);
				} else {
					/**
					 * The selected layer is the current swipe menu layer.
					 * Hide its swipe menu.
					 */
					hideCurrentSwipeMenu();
				}
			}
		}
	}
	
	private void showToast(String message) {
		// Built from the application context and shown at the top with a long duration; the
		// vertical margin moves it down by a fifth of the container height.
		Toast toast = Toast.makeText(NAndroidAppManager.getInstance().getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.setMargin(0.0F, TOAST_VERTICAL_MARGIN);
            toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
	}

	private void hideCurrentSwipeMenu() {
		if (currentSwipeMenuLayer !=null) {
			currentSwipeMenuLayer.hideSwipeMenu();
		}
		// Cleared even when no menu was open, leaving no item tracked.
		currentSwipeMenuLayer = null;
	}

	/**
	 * Each of the four click listeners forwards to one private action method, which does nothing
	 * when no listener is set.
	 */
	private class AddNewLayerButtonClickListener implements View.OnClickListener {
        public void onClick(View v) {
            addNewLayer();
		}
	}

	private class ToggleAllLayersButtonClickListener implements View.OnClickListener {
		public void onClick(View v) {
		    toggleAllLayers();
		}
	}

	private class InvertAllLayersVisibilityButtonClickListener implements View.OnClickListener {
		public void onClick(View v) {
		    invertAllLayerVisibility();
		}
	}

	private class IsolateLayersButtonClickListener implements View.OnClickListener {
		public void onClick(View v) {
		    isolateLayers();
		}
	}

}
