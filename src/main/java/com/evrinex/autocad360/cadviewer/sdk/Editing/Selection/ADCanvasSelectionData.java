/*
 * Plain mutable holder for a selection's box on the canvas: its top and left, width and height,
 * rotation angle and scale, and a flag for whether to animate. Nothing is checked or converted, so
 * units and ranges are whatever the caller uses.
 */
package com.evrinex.autocad360.cadviewer.sdk.Editing.Selection;

public class ADCanvasSelectionData {
	
	public static final String TAG = ADCanvasSelectionData.class.getSimpleName();
	
	private double _top;
	private double _left;
	private double _width;
	private double _height;
	private double _rotationAngle;
	private double _scale;
	private boolean _shouldAnimate;
	
	/**
	 * Arguments come top then left, not left then top, so check the order at call sites.
	 */
	public ADCanvasSelectionData(double top, double left, double width, double height, double rotationAngle, double scale, boolean shouldAnimate) {
		this._top = top;
		this._left = left;
		this._width = width;
		this._height = height;
		this._rotationAngle = rotationAngle;
		this._scale = scale;
		this._shouldAnimate = shouldAnimate;
	}

	public double getTop() {
		return _top;
	}

	public void setTop(double top) {
		this._top = top;
	}

	public double getLeft() {
		return _left;
	}

	public void setLeft(double left) {
		this._left = left;
	}

	public double getWidth() {
		return _width;
	}

	public void setWidth(double width) {
		this._width = width;
	}

	public double getHeight() {
		return _height;
	}

	public void setHeight(double height) {
		this._height = height;
	}

	public double getRotationAngle() {
		return _rotationAngle;
	}

	public void setRotationAngle(double rotationAngle) {
		this._rotationAngle = rotationAngle;
	}

	public double getScale() {
		return _scale;
	}

	public void setScale(double scale) {
		this._scale = scale;
	}

	/**
	 * Getter for the animate flag, named without the get prefix.
	 */
	public boolean shouldAnimate() {
		return _shouldAnimate;
	}

	public void setShouldAnimate(boolean shouldAnimate) {
		this._shouldAnimate = shouldAnimate;
	}
}
