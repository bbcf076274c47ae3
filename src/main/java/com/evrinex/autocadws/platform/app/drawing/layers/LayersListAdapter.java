/*
 * Holds its own list of the layers it is given and builds one row view per layer, reusing recycled
 * rows and marking the row whose id matches the list view's current selection. Every mutator
 * except setLayerDatas calls notifyDataSetChanged so that the list redraws.
 */
package com.evrinex.autocadws.platform.app.drawing.layers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.entries.LayerData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The rows of the layers list: one item view per layer (the large-screen or small-screen kind),
 * the current layer shown selected.
 */
public class LayersListAdapter extends BaseAdapter {

	private final LayersListView _listView;
	private final boolean _isPremiumUser;
	private final List<LayerData> _layers = new ArrayList<LayerData>();

	public LayersListAdapter(LayersListView listView, boolean isPremiumUser) {
		_listView = listView;
		_isPremiumUser = isPremiumUser;
	}

	/**
	 * Replaces the contents without notifying the list, and a null array leaves the list empty.
	 * Callers that need a redraw use updateLayersVisibility.
	 */
	public void setLayerDatas(LayerData[] layers) {
		_layers.clear();
		if (layers != null) {
			_layers.addAll(Arrays.asList(layers));
		}
	}

	public void updateLayersVisibility(LayerData[] layers) {
		setLayerDatas(layers);
		notifyDataSetChanged();
	}

	public void addNewLayer(LayerData layer) {
		_layers.add(layer);
		notifyDataSetChanged();
	}

	/**
	 * Removes every layer with that name, so duplicates all go. The iterator's remove avoids the
	 * ConcurrentModificationException that removing inside a for-each loop would throw.
	 */
	public void removeLayer(String layerName) {
		for (Iterator<LayerData> it = _layers.iterator(); it.hasNext();) {
			if (it.next().getName().equals(layerName)) {
				it.remove();
			}
		}
		notifyDataSetChanged();
	}

	public void renameLayer(String oldName, String newName) {
		for (LayerData layer : _layers) {
			if (layer.getName().equals(oldName)) {
				layer.setName(newName);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * True when no layer is off.
	 */
	public boolean isAllLayersOn() {
		// An empty list counts as all on.
		for (LayerData layer : _layers) {
			if (layer.isOff()) {
				return false;
			}
		}
		return true;
	}

	public int getCount() {
		return _layers.size();
	}

	public Object getItem(int position) {
		return _layers.get(position);
	}

	public long getItemId(int position) {
		return _layers.get(position).getLayerId();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LayerData layer = _layers.get(position);
		LayersListItemView itemView;
		if (convertView instanceof LayersListItemView) {
			itemView = (LayersListItemView) convertView;
			itemView.setLayerData(layer);
		} else if (NAndroidAppManager.getInstance().isLargeScreen()) {
			itemView = new LargeScreenLayersListItemView(_listView.getContext(), _listView, layer, _isPremiumUser);
		} else {
			itemView = new SmallScreenLayersListItemView(_listView.getContext(), _listView, layer, _isPremiumUser);
		}
		// Selection is set on every call because a recycled row still carries the state of the
		// layer it showed before.
		itemView.setLayerSelected(layer.getLayerId() == _listView.getCurrentSelectedLayerId());
		return itemView;
	}
}
