/*
 * Tablet row of the layers list that adds lock, rename and delete buttons to the base row. For
 * premium users the three buttons get click handlers that forward to the base class's lock, rename
 * and delete helpers. Other users have the buttons removed with View.GONE. The lock button is
 * selected while the layer is unlocked.
 */
package com.evrinex.autocadws.platform.app.drawing.layers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.entries.LayerData;

public class LargeScreenLayersListItemView extends LayersListItemView {

    private ToggleButton _lockLayerBtn;
    private Button _renameLayerBtn;
    private Button _deleteLayerBtn;

    public LargeScreenLayersListItemView(Context context, LayersListView layersListView, boolean isPremiumUser) {
        super(context, layersListView, isPremiumUser);

        // The base constructor has already inflated the tablet layout through inflateLayout, so
        // these lookups find the buttons.
        _lockLayerBtn = (ToggleButton) findViewById(R.id.lockLayerBtn);
        _renameLayerBtn = (Button) findViewById(R.id.renameLayerBtn);
        _deleteLayerBtn = (Button) findViewById(R.id.deleteLayerBtn);

        if (_isPremiumUser) {
            registerUiEvents();
        } else {
            _lockLayerBtn.setVisibility(View.GONE);
            _renameLayerBtn.setVisibility(View.GONE);
            _deleteLayerBtn.setVisibility(View.GONE);
        }
    }

    public LargeScreenLayersListItemView(Context context, LayersListView layersListView, LayerData layerData, boolean isPremiumUser) {
        this(context, layersListView, isPremiumUser);
        // Chaining through the three-argument constructor finds the buttons before this class's
        // setLayerData override uses _lockLayerBtn.
        setLayerData(layerData);
    }

    @Override
    void inflateLayout(LayoutInflater layoutInflater) {
        layoutInflater.inflate(R.layout.toolbar_layers_item_tablet, this);
    }

    @Override
    public void setLayerData(LayerData layerData) {
        super.setLayerData(layerData);

        boolean isLocked = _layerData.isLocked();
        // Selected means unlocked, so a locked layer shows the button unselected.
        _lockLayerBtn.setSelected(!isLocked);
    }

    private void registerUiEvents() {
        _lockLayerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the opposite lock state; on success the base helper has already stored
                // it in _layerData, so the button reads it back; e.g. a locked layer becomes
                // unlocked and the button selected.
                boolean success = handleLockLayerBtnClicked(!_layerData.isLocked());
                if (success) {
                    _lockLayerBtn.setSelected(_layerData.isLocked() ? false : true);
                }
            }
        });

        _renameLayerBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                handleRenameLayerBtnClicked();
            }
        });

        _deleteLayerBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                handleDeleteLayerBtnClicked();
            }
        });
    }
}
