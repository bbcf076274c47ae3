package com.evrinex.autocadws.platform.services.graphics;

/**
 * A decoded image for the native core: its size and its ARGB pixels, row after row, filled a
 * chunk of rows at a time by AndroidGraphicsServices.decodeImage.
 */
public class NAndroidImageDecodeResult {

	private int _width;
	private int _height;
	private int[] _pixels;

	public void init(int width, int height) {
		_width = width;
		_height = height;
		_pixels = new int[width * height];
	}

	/**
	 * Copies rowCount rows from the start of chunk into place from row firstRow on.
	 */
	public void appendResult(int firstRow, int rowCount, int[] chunk) {
		System.arraycopy(chunk, 0, _pixels, firstRow * _width, rowCount * _width);
	}

	public int getWidth() {
		return _width;
	}

	public int getHeight() {
		return _height;
	}

	public int[] getPixels() {
		return _pixels;
	}
}
