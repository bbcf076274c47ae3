/*
 * Callbacks for a drawing view's surface resize and completed full render.
 */
package com.evrinex.autocadws.platform.services.graphics.drawingviews;

public interface GLSurfaceDrawingViewListener {
	public void onFullRenderComplete();
	public void onSurfaceChanged(int width, int height);
}
