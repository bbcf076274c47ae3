/*
 * Wraps a native painting controller for one document. The constructor binds it to a document
 * context and screen size. Later calls forward size changes, zoom, background placement and bitmap
 * rendering to native code. Native code calls back into repaintNedeed, which passes the redraw
 * request on to the registered listener.
 */
package com.evrinex.autocad360.cadviewer.sdk.Document;

import android.graphics.Bitmap;

import com.evrinex.autocad360.cadviewer.platform.util.NativeReferencer;

public class ADDocumentPaintingController extends NativeReferencer {

	public static final String TAG = ADDocumentPaintingController.class.getSimpleName();

	/**
	 * Stays null until a listener is set, so repaint requests that arrive before then are dropped.
	 */
	private onDocumentPaintingControllerEventListener _onDocumentPaintingControllerEventListener;

	public ADDocumentPaintingController(ADDocumentContext documentContext,
			int screenWidth, int screenHeight) {
		jniInit(documentContext, screenWidth, screenHeight);
	}

	public void setOnDocumentPaintingControllerEventListener(
			onDocumentPaintingControllerEventListener listener) {
		_onDocumentPaintingControllerEventListener = listener;
	}

	public void destroy() {
		jniDestroy();
	}

	public void updateScreenSize(int screenWidth, int screenHeight) {
		jniUpdateScreenSize(screenWidth, screenHeight);
	}

	public void renderSurfaceBitmap(Bitmap bitmap) {

		jniRenderSurfaceBitmap(bitmap);
	}
	
	public void zoomExtents() {
		jniZoomExtents();
	}

	public void updateBackgroundPosition(float scale, float xPos, float yPos) {
		// Positions are truncated toward zero before crossing to native code, so 12.9 becomes 12
		// and -3.7 becomes -3, while scale is widened from float to double.
		jniUpdateBackgroundPosition(scale, (int)xPos, (int)yPos);
	}
	
	public void updateBackgroundPositionByMatrix(double a, double b, double c, double d) {
		jniUpdateBackgroundPositionByMatrix(a, b, c, d);
	}
	
	// Called from native code when the surface needs to be redrawn.
	private void repaintNedeed() {
		// The null check lets native code request repaints before any listener is registered
		// without throwing a NullPointerException.
		if (_onDocumentPaintingControllerEventListener != null)
			_onDocumentPaintingControllerEventListener.onRepaintRequired();
	}

	/**
	 * Receives the redraw requests that repaintNedeed relays from native code.
	 */
	public interface onDocumentPaintingControllerEventListener {
		public void onRepaintRequired();
	}

	private native void jniInit(ADDocumentContext documentContext,
			int screenWidth, int screenHeight);

	private native void jniDestroy();

	private native void jniUpdateScreenSize(int screenWidth, int screenHeight);

	private native void jniRenderSurfaceBitmap(Bitmap bitmap);

	private native void jniZoomExtents();

	private native void jniUpdateBackgroundPosition(double scale,
			int x, int y);
	
	private native void jniUpdateBackgroundPositionByMatrix(double a, double b, double c, double d);
}
