/*
 * Fixed viewport rectangle given as a position plus width and height in floats, with no
 * validation, so negative sizes pass through unchanged.
 */
package com.evrinex.autocad360.cadviewer.sdk.Document;

public class ADViewPort {
	private float _top;
	private float _left;
	private float _width;
	private float _height;

	/**
	 * The argument order is top before left.
	 */
	public ADViewPort(float top, float left, float width, float height) {
		_top = top;
		_left = left;
		_width = width;
		_height = height;
	}

	public float top() {
		return _top;
	}

	public float left() {
		return _left;
	}

	public float height() {
		return _height;
	}

	public float width() {
		return _width;
	}
}
