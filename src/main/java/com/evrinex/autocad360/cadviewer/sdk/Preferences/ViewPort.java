/*
 * Converts points and rectangles between world and screen coordinates, and reads the visible
 * region, through a native viewport bound to a document context in the constructor. The background
 * color accessors are static, so they work without an instance and do not go through that
 * per-instance binding.
 */
package com.evrinex.autocad360.cadviewer.sdk.Preferences;

import android.graphics.PointF;
import android.graphics.RectF;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.ADCanvasCoordinatesData;

/**
 * Viewport class
 *
 */
public class ViewPort extends NativeReferencer{
	
		
	public ViewPort(ADDocumentContext docContext) {
		
		jniInit(docContext);	
		
		
	}
	
	public PointF screenPointByWorldPoint(PointF worldPoint) {
		return jniScreenPointByWorldPoint(worldPoint.x, worldPoint.y);	
	}
	
	public PointF worldPointByScreenPoint(PointF screenPoint) {
		return jniWorldPointByScreenPoint(screenPoint.x, screenPoint.y);
	}
	
	public ADCanvasCoordinatesData getDisplayWorldPoint(double x, double y) {
		return jniGetDisplayWorldPoint(x, y);
	}
	
	public RectF viewPort()
	{
		return jniViewPort();
	}
	
	public RectF screenAreaByWorldArea(RectF worldRect) {
		
		// Converts the two corners separately, left-top and right-bottom, and builds the screen
		// rectangle from their images. For example, world left 0, top 10, right 5, bottom 0 gives
		// a RectF spanning the screen images of (0, 10) and (5, 0). If either conversion returns
		// null, the result is null. The corners are not reordered, so the RectF may be unsorted if
		// the transform flips an axis.
		PointF topLeft2D = jniScreenPointByWorldPoint(worldRect.left, worldRect.top);
		PointF bottomRight2D  = jniScreenPointByWorldPoint(worldRect.right, worldRect.bottom);
		RectF screenRect = null;
		if(topLeft2D != null && bottomRight2D != null) {
			screenRect = new RectF(topLeft2D.x, topLeft2D.y, bottomRight2D.x, bottomRight2D.y);
		}
		
		return screenRect;
	}
	
	public static void setModelBackgroundColor(int color) {
		jniSetModelBackgroundColor(color);
	}
	
	public static void setPaperBackgroundColor(int color) {
		jniSetPaperBackgroundColor(color);
	}
	
	public static int getModelBackgroundColor() {
		return jniGetModelBackgroundColor();
	}
	
	public static int getPaperBackgroundColor() {
		return jniGetPaperBackgroundColor();
	}
	
	/**
	 * Destroys a viewport object
	 * 
	 */	
	@Override
	public void destroy() {
		jniDestroy();		
	}
	
	private native void jniInit(ADDocumentContext docContext);
	private native void jniDestroy();
	private native PointF jniScreenPointByWorldPoint(float x, float y);
	private native PointF jniWorldPointByScreenPoint(float x, float y);
	private native ADCanvasCoordinatesData jniGetDisplayWorldPoint(double originX, double originY);
	private native RectF jniViewPort();
	private static native void jniSetModelBackgroundColor(int backgroundColor);
	private static native void jniSetPaperBackgroundColor(int backgroundColor);
	private static native int jniGetModelBackgroundColor();
	private static native int jniGetPaperBackgroundColor();
	
}
