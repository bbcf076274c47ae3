/*
 * Mutable holder for an image a tool shows: the path of its file, its top, left, right and bottom
 * edges, and its opacity. The edges and opacity can change later, but the file path is fixed at
 * construction. No values are checked.
 */
package com.evrinex.autocad360.cadviewer.sdk.Editing.Tools;

public class ADToolImage {
	
	private double _top;
	private double _left;
	private double _right;
	private double _bottom;
	private String _imageFilePath;
	private float _opacity;
	
	/**
	 * Edges come in the order top, left, right, bottom, which differs from RectF's left, top,
	 * right, bottom.
	 */
	public ADToolImage(double top, double left, double right, double bottom, String imageFilePath, float opacity) {
		this._top = top;
		this._left = left;
		this._right = right;
		this._bottom = bottom;
		this._imageFilePath = imageFilePath;
		this._opacity = opacity;
	}

	public double getTop() {
		return _top;
	}
	
	public double getLeft() {
		return _left;
	}
	
	public double getRight() {
		return _right;
	}
	
	public double getBottom() {
		return _bottom;
	}
	
	public String getImageFile() {
		return _imageFilePath;
	}

	public void setTop(double top) {
		this._top = top;
	}

	public void setLeft(double left) {
		this._left = left;
	}

	public void setRight(double right) {
		this._right = right;
	}

	public void setBottom(double bottom) {
		this._bottom = bottom;
	}
	
	public float getOpacity() {
		return _opacity;
	}
	
	public void setOpacity(float opacity) {
		this._opacity = opacity;
	}
}
