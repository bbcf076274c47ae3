/*
 * Holds one point's x and y as strings, plus a flag telling whether that point is a snap point.
 */
package com.lanvavex.core.OpenGLCanvas;

public class ADCanvasCoordinatesData {
	
	public boolean mIsSnapPoint;
	public String mX;
	public String mY;

	public ADCanvasCoordinatesData(String aX, String aY, boolean aIsSnapPoint) {
		mX = aX; 
		mY = aY;
		mIsSnapPoint = aIsSnapPoint;
	}
	
	public boolean isSnapPoint() {
		return mIsSnapPoint;
	}		
	
	public String x() {
		return mX;
	}
	
	public String y() {
		return mY;
	}
}
