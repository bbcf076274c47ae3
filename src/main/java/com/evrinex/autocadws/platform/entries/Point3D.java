/*
 * A mutable holder of three doubles: the setters change the point in place, so every reference to
 * the same instance sees the change.
 */
package com.evrinex.autocadws.platform.entries;

/**
 * A point in the drawing's or the screen's coordinates.
 */
public class Point3D {
	private double x;
	private double y;
	private double z;

	public Point3D(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public void setX(double x) { this.x = x; }
	public void setY(double y) { this.y = y; }
	public void setZ(double z) { this.z = z; }
}
