/*
 * Plain serializable record of one layer's state: its name, color value, visibility, lock and
 * selection flags, and flags marking an xref layer, annotation layer or layer 0. Every field is
 * public and set by the constructor, and the getters only read them back.
 */
package com.lanvavex.core.Layers;

import java.io.Serializable;

public class ADLayerData implements Serializable {

	public boolean _isAnnotationLayer;
	public boolean _isLayer0;
	public boolean _isXrefLayer;
	public int _color;

	public String _name;
	public boolean _locked;
	public boolean _visible;
	public boolean _selected;

	/**
	 * The argument order differs from the field order, so booleans passed by position must follow
	 * this signature.
	 */
	public ADLayerData(String name, boolean visible, boolean locked, int color, boolean selected, boolean isXrefLayer,
			boolean isAnnotationLayer, boolean isLayer0) {

		_name = name;
		_visible = visible;
		_locked = locked;
		_color = color;
		_selected = selected;

		_isXrefLayer = isXrefLayer;
		_isAnnotationLayer = isAnnotationLayer;
		_isLayer0 = isLayer0;

	}

	public int color() {
		return _color;
	}

	public boolean isAnnotationLayer() {
		return _isAnnotationLayer;
	}

	public boolean isLayer0() {
		return _isLayer0;
	}

	public boolean isLocked() {
		return _locked;
	}

	public boolean isSelected() {
		return _selected;
	}

	public boolean isVisible() {
		return _visible;
	}

	public boolean isXrefLayer() {
		return _isXrefLayer;
	}

	public String name() {
		return _name;
	}
}
