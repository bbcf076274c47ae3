/*
 * Immutable holder for one canvas point. It keeps the X and Y coordinates as strings, plus a flag
 * for whether the point is a snap point, and returns them unchanged.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Coordinates;

public class ADCanvasCoordinatesData
{
	private String _coordinateX;
	private String _coordinateY;
	private boolean _isSnapPoint;
	
	public ADCanvasCoordinatesData(String coordinateX, String coordinateY, boolean isSnapPoint)
	{
		_coordinateX = coordinateX;
		_coordinateY = coordinateY;
		_isSnapPoint = isSnapPoint;		
	}
	
	public String coordinateX()
	{
		return _coordinateX;
	}
	
	public String coordinateY()
	{
		return _coordinateY;
	}
	
	public boolean isSnapPoint()
	{
		return _isSnapPoint;
	}
}
