/*
 * Abstract row for one layer in a layers list, showing a visibility state icon, a colour swatch
 * and the layer name. The constructor runs init, which calls the subclass's inflateLayout before
 * looking up child views, so that layout must contain the expected ids. setLayerData fills the row
 * from a LayerData and marks it selected by comparing ids with the owning LayersListView. That
 * view also receives every select, lock, rename, delete and visibility request. Premium users
 * select a layer by long-pressing its name; other users toggle visibility by tapping it.
 */
package com.evrinex.autocadws.platform.app.drawing.layers;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.entries.LayerData;

public abstract class LayersListItemView extends LinearLayout {

    private TextView _layerNameLbl;
    private ImageView _stateView;
    private ImageView _colorView;
    /**
     * Null until setLayerData runs; getLayerName, getLayerId and the button handlers read it.
     */
    protected LayerData _layerData;
    protected LayersListView _listView;
    protected boolean _isPremiumUser;
    protected FrameLayout _layerName;
    /**
     * One instance handles both tap and long press on the state icon.
     */
    private LayerStateListener _layerStateListener;

    public LayersListItemView(Context context, LayersListView layersListView, boolean isPremiumUser) {
        super(context);
        init(context, layersListView, isPremiumUser);
    }

    public LayersListItemView(Context context, LayersListView layersListView, LayerData layerData, boolean isPremiumUser) {
        this(context, layersListView, isPremiumUser);
        init(context, layersListView, isPremiumUser);
        setLayerData(layerData);
    }

    private void init(Context context, LayersListView layersListView, boolean isPremiumUser) {

        _isPremiumUser = isPremiumUser;
        _listView = layersListView;
        _layerStateListener = new LayerStateListener();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflateLayout(inflater);

        _stateView = (ImageView) findViewById(R.id.layerState);
        _colorView = (ImageView) findViewById(R.id.layerColor);
        _layerName = (FrameLayout) findViewById(R.id.layerName);
        _layerNameLbl = (TextView) findViewById(R.id.layerNameLbl);

        if (_isPremiumUser) {
            _layerName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    handleLayerSelected();
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });

            _stateView.setOnLongClickListener(_layerStateListener);
        } else {
            _layerName.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    handleToggleLayerVisibilityBtnClicked();
                }
            });
        }
    }

    abstract void inflateLayout(LayoutInflater inflater);

    public String getLayerName() {
        return _layerData.getName();
    }

    public int getLayerId() {
        return _layerData.getLayerId();
    }

    public void setLayerData(LayerData layerData) {

        _layerData = layerData;

        // Annotation layers take the locked-icon path only for non-premium users; every other case
        // gets the regular, clickable state icon.
        if (_isPremiumUser || !_layerData.isAnnotationLayer()) {
            handleRegularLayer();
        } else {
            handleAnnotationLayer();
        }

        _colorView.setImageDrawable(new ColorDrawable(
                _layerData.getColor()));
        _layerNameLbl.setText(_layerData.getName());

        setLayerNameColor(!_layerData.isOff());

        // The list view's current selected id decides bold text and the selected state of the name
        // frame.
        setLayerSelected(_layerData.getLayerId() == _listView.getCurrentSelectedLayerId());
    }

    protected void setLayerNameColor(boolean state) {
        // true picks the on colour; callers pass whether the layer is visible.
        int colorId = getResources().getColor(state ? R.color.layer_on : R.color.layer_off);
        _layerNameLbl.setTextColor(colorId);
    }

    public void setLayerSelected(boolean isSelected) {
        _layerName.setSelected(isSelected);
        _layerNameLbl.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setSelectLayerButtonEnabled(boolean isEnabled) {
    }

    public void showSwipeMenu() {
    }

    public void hideSwipeMenu() {
    }

    protected void handleAnnotationLayer() {
        _stateView.setImageResource(R.drawable.toolbar_layers_btn_on_locked);
        // Shows the locked drawable in pressed state; this path attaches no click listener.
        _stateView.setPressed(true);
    }

    protected void handleRegularLayer() {
        _stateView.setSelected(!_layerData.isOff());
        // The icon is selected while the layer is visible, and a tap toggles visibility through
        // LayerStateListener.
        _stateView.setOnClickListener(_layerStateListener);
    }

    protected boolean handleLayerSelected() {
        return _listView.handleLayerSelected(this);
    }

    protected boolean handleLockLayerBtnClicked(boolean newState) {
        // _layerData changes only after the list view reports success.
        boolean success = _listView.handleLockLayerBtnClicked(_layerData.getName(), newState);
        if (success) {
            _layerData.setLock(newState);
        }

        return success;
    }

    protected void handleRenameLayerBtnClicked() {
        _listView.handleRenameLayerBtnClicked(_layerData.getName(), false);
    }

    protected void handleDeleteLayerBtnClicked() {
        _listView.handleDeleteLayerBtnClicked(_layerData.getName());
    }

    protected boolean handleToggleLayerVisibilityBtnClicked() {
        // Requests the inverse of the current visibility, e.g. a visible layer asks for off. On
        // success only the icon and name colour change here; this method leaves _layerData
        // unmodified.
        final boolean on = !_layerData.isOff();
        final boolean success = _listView.handleToggleLayerVisibilityBtnClicked(_layerData, !on);
        if (success) {
            _stateView.setSelected(!on);
            setLayerNameColor(!on);
        }

        return success;
    }

    protected boolean handleToggleLayerVisibilityBtnLongClicked() {
        _listView.onItemLongTapped(this);
        // this keeps the selected state after the longpress.
        _stateView.setSelected(true);
        // Returning true consumes the long press so no click follows it.
        return true;
    }

    private class LayerStateListener implements OnClickListener, OnLongClickListener {

        public void onClick(View v) {
            handleToggleLayerVisibilityBtnClicked();
        }

        @Override
        public boolean onLongClick(View v) {
            return handleToggleLayerVisibilityBtnLongClicked();
        }
    }
}
