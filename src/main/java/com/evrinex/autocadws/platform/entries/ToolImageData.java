package com.evrinex.autocadws.platform.entries;

/**
 * An image that the current tool shows over the drawing: its file and its screen rectangle, and
 * how opaque it is (0 to 1).
 */
public class ToolImageData {
	private String imageFile;
	private double left;
	private double top;
	private double right;
	private double bottom;
	private double opacity;

	public ToolImageData(String imageFile, double left, double top, double right, double bottom, double opacity) {
		this.imageFile = imageFile;
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.opacity = opacity;
	}

	public String getImageFile() { return imageFile; }
	public double getLeft() { return left; }
	public double getTop() { return top; }
	public double getRight() { return right; }
	public double getBottom() { return bottom; }
	public double getOpacity() { return opacity; }
}
