/*
 * Routes touch gestures from the 2D and 3D gesture handlers into the fragment's views and tool
 * handling. Tool gestures go to the tools gesture handler, with the magnifier shown while the tool
 * manager asks for it; pan and zoom are applied to the 2D surface, the tool preview and every
 * annotation view alike. Most callbacks are ignored when there is no 2D surface or it is still
 * rendering. 3D rotation is previewed during the gesture and applied at its end.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas;

import com.evrinex.autocad360.cadviewer.sdk.Canvas.Coordinates.ADCanvasCoordinatesData;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.AnnotationsLayer.ADCanvasAnnotationsView;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;

import java.util.Iterator;

class ADCanvasFragment$GestureEventHandler implements ADCanvas2DGestureHandler.Canvas2DGesturesEventListener,
        ADCanvas3DGestureHandler.Canvas3DGesturesEventListener {
    final ADCanvasFragment fragment;

    ADCanvasFragment$GestureEventHandler(ADCanvasFragment fragment) {
        this.fragment = fragment;
    }

    public void toolDragStarted(float x, float y) {
        // A drag start clears any accurate editing in progress before the tool handler begins the
        // move.
        if ((this.fragment._canvas2DSurfaceView != null) && (!this.fragment._canvas2DSurfaceView.isRendering())) {
            this.fragment._toolPreviewView.finishAccurateEditing();
            this.fragment._toolsGesturesHandler.handleStartMoving(x, y);
            if (this.fragment._toolManager.shouldUseMagnifier()) {
                this.fragment._toolPreviewView.showMagnifier(x, y, this.fragment._canvas2DSurfaceView.getSurfaceBitmap());
            }
            if (this.fragment._canvasListener != null) {
                // The screen point is converted to world coordinates by the document window; this
                // runs on the gesture's thread, not posted.
                ADCanvasCoordinatesData coordinatesData = this.fragment._documentWindow.displayWorldPointByScreenPoint(x, y);
                this.fragment._canvasListener.userIsTouchingCoordinate(coordinatesData);
            }
        }
    }

    public void toolDragInProgress(float x, float y) {
        if ((this.fragment._canvas2DSurfaceView != null) && (!this.fragment._canvas2DSurfaceView.isRendering())) {
            this.fragment._toolsGesturesHandler.handleDragInProgress(x, y);
            if (this.fragment._toolManager.shouldUseMagnifier()) {
                this.fragment._toolPreviewView.showMagnifier(x, y, this.fragment._canvas2DSurfaceView.getSurfaceBitmap());
            }
            if (this.fragment._canvasListener != null) {
                ADCanvasCoordinatesData coordinatesData = this.fragment._documentWindow.displayWorldPointByScreenPoint(x, y);
                this.fragment._canvasListener.userIsTouchingCoordinate(coordinatesData);
            }
        }
    }

    /**
     * Unlike the other tool callbacks there is no surface or rendering check here, so a started
     * drag is always closed and its magnifier hidden.
     */
    public void toolDragFinished(float x, float y) {
        this.fragment._toolPreviewView.hideMagnifier();
        this.fragment._toolsGesturesHandler.handleDragFinished(x, y);
        if (this.fragment._canvasListener != null) {
            this.fragment._canvasListener.toolDragFinished();
        }
    }

    public void toolTap(final float x, final float y) {
        if ((this.fragment._canvas2DSurfaceView != null) && (!this.fragment._canvas2DSurfaceView.isRendering())) {
            this.fragment._toolPreviewView.finishAccurateEditing();
            this.fragment._toolsGesturesHandler.handleTap(x, y);
            // Only the tap report goes through the UI thread; the tools handler has already
            // handled the tap on the calling thread.
            this.fragment.postToMainThread(new Runnable() {
                public void run() {
                    if (fragment._canvasListener != null) {
                        fragment._canvasListener.userTappedAtPoint(x, y);
                    }
                }
            });
        }
    }

    public void toolDoubleTap(float x, float y) {
        if ((this.fragment._canvas2DSurfaceView != null) && (!this.fragment._canvas2DSurfaceView.isRendering())) {
            // Double taps are passed to the tools handler only; nothing reaches the app listener.
            this.fragment._toolsGesturesHandler.handleDoublTap(x, y);
        }
    }

    public void toolTouchDown(float x, float y) {
        if ((this.fragment._canvas2DSurfaceView != null) && (!this.fragment._canvas2DSurfaceView.isRendering())) {
            this.fragment._toolsGesturesHandler.handleTouchDown(x, y);
        }
    }

    public void onGestureEnd() {
        if ((this.fragment._canvas2DSurfaceView != null) && (!this.fragment._canvas2DSurfaceView.isRendering())) {
            // Redraws both the surface and the tool preview once pan or zoom ends.
            this.fragment.updateCanvasViewPosition();
        }
    }

    public void scale(float factor, float focusX, float focusY) {
        if ((this.fragment._canvas2DSurfaceView != null) && (!this.fragment._canvas2DSurfaceView.isRendering())) {
            // The same factor and focus point go to every layer, so for example a factor of 2
            // about (100,100) zooms the drawing, the preview and each annotation about that same
            // screen point.
            this.fragment._canvas2DSurfaceView.scale(factor, focusX, focusY);
            this.fragment._toolPreviewView.scale(factor, focusX, focusY);
            Iterator iterator = this.fragment._annotationsViews.iterator();
            while (iterator.hasNext()) {
                ADCanvasAnnotationsView view = (ADCanvasAnnotationsView) iterator.next();
                view.scale(factor, focusX, focusY);
            }
        }
    }

    public void transform(float dx, float dy) {
        if ((this.fragment._canvas2DSurfaceView != null) && (!this.fragment._canvas2DSurfaceView.isRendering())) {
            this.fragment._canvas2DSurfaceView.transform(dx, dy);
            this.fragment._toolPreviewView.transform(dx, dy);
            Iterator iterator = this.fragment._annotationsViews.iterator();
            while (iterator.hasNext()) {
                ADCanvasAnnotationsView view = (ADCanvasAnnotationsView) iterator.next();
                view.transform(dx, dy);
            }
        }
    }

    public ADToolConstants.ADToolTypes currentTool() {
        return this.fragment._toolManager.getCurrentToolType();
    }

    public void rotate(float[] rotation) {
        // Applies the rotation only temporarily while the gesture is in progress; onRotationEnd
        // commits it with transform.
        fragment._canvas3DSurfaceView.tempTransform(rotation, true);
    }

    @Override
    public void onRotationEnd(float[] rotation) {
        fragment._canvas3DSurfaceView.transform(rotation, true);
    }
}
