/*
 * Forwards touch gestures from the canvas (pan, pinch, long press, tap, double tap, touch down,
 * drag and hover) to a native gesture engine that is bound to a document context at construction.
 * The start of a pan or pinch, each drag step and hover move, and the end of a drag or a hover
 * exit also notify an optional tool listener. For drag and hover moves the screen point is first
 * converted to a world point through the ViewPort. The listener is held weakly, so it must be kept
 * alive elsewhere, and destroy releases the native side.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ViewPort;

import java.lang.ref.WeakReference;

public class CoreGestureHandler extends NativeReferencer {
    /**
     * Callbacks for editing tools that follow canvas gestures; each fires on the calling thread
     * only after the matching native call has returned.
     */
    public interface ToolGestureEventListener {
        public void onZoom();
        public void onPan();
        public void onDrag(ADCanvasCoordinatesData dragPoint);
        public void onDragFinished();
    }

    /**
     * Weak so the handler never keeps a tool alive; it stays null until a listener is set, and
     * each notification checks both the reference and its referent.
     */
    private WeakReference<ToolGestureEventListener> mToolGestureListener = null;
    /**
     * Used only to map drag and hover screen coordinates to world points before onDrag is called.
     */
    private ViewPort mViewPort;

    public CoreGestureHandler(ADDocumentContext context, ViewPort viewPort) {
        mViewPort = viewPort;
        // Binds the native gesture engine to the document; destroy must be called later to release
        // it.
        jniInit(context);
    }

    public void setToolGesturesEventListener(ToolGestureEventListener listener) {
        // Replaces any earlier listener; passing null gives a reference whose get returns null,
        // which silences all notifications.
        mToolGestureListener = new WeakReference<ToolGestureEventListener>(listener);
    }

    public void panStartWithX(float x, float y) {
        // The start point is passed as the destination with a zero origin; the listener hears
        // onPan once at pan start and is not called on each move.
        jniPanStartWithX(0.0f, 0.0f, x, y);
        if (mToolGestureListener != null && mToolGestureListener.get() != null) {
            mToolGestureListener.get().onPan();
        }
    }

    public void panWithX(float x, float y) {
        jniPanWithX(x, y);
    }

    public void panEndWithX(float velocityX, float velocityY, float x, float y, boolean panEnded) {
        // Pan end only reaches the native side; no listener call is made here or during the pan.
        jniPanEndWithX(0.0f, 0.0f, velocityX, velocityY, x, y, panEnded);
    }

    public void pinchStartWithCx(float x, float y, float cxPermanent, double scale) {
        // onZoom fires once at pinch start; later scale updates and the pinch end reach only the
        // native side.
        jniPinchStartWithCx(x, y, cxPermanent, scale);
        if (mToolGestureListener != null && mToolGestureListener.get() != null) {
            mToolGestureListener.get().onZoom();
        }
    }

    public void pinchWithScale(float scale) {
        jniPinchWithScale(scale);
    }

    public void pinchEndWithScale(float scale, boolean pinchEnded) {
        jniPinchEndWithScale(scale, pinchEnded);
    }

    public void longPressStartWithX(float x, float y) {
        jniLongPressStartWithX(x, y);
    }

    public void longPressWithX(float x, float y) {
        jniLongPressWithX(x, y);
    }

    public void longPressEndWithX(float x, float y) {
        jniLongPressEndWithX(x, y);
    }

    public void handleTap(double x, double y) {
        jniHandleTap(x, y);
    }

    public void handleDoublTap(double x, double y) {
        jniHandleDoubleTap(x, y);
    }

    public void handleTouchDown(double x, double y) {
        jniHandleTouchDown(x, y);
    }

    public void handleStartMoving(double x, double y) {
        jniHandleStartMoving(x, y);
        if (mToolGestureListener != null && mToolGestureListener.get() != null) {
            // Reports the world point of (x, y). Drag progress and hover move use the same
            // conversion, so a tool sees hover as a drag.
            mToolGestureListener.get().onDrag(mViewPort.getDisplayWorldPoint(x, y));
        }
    }

    public void handleDragInProgress(double x, double y) {
        jniHandleDragInProgress(x, y);
        if (mToolGestureListener != null && mToolGestureListener.get() != null) {
            mToolGestureListener.get().onDrag(mViewPort.getDisplayWorldPoint(x, y));
        }
    }

    public void handleDragFinished(double x, double y) {
        jniHandleDragFinished(x, y);
        if (mToolGestureListener != null && mToolGestureListener.get() != null) {
            // handleHoverExit sends the same onDragFinished, so listeners get one end signal for
            // both drags and hovers.
            mToolGestureListener.get().onDragFinished();
        }
    }

    public void handleHoverMove(double x, double y) {
        jniHandleHoverMove(x, y);
        if (mToolGestureListener != null && mToolGestureListener.get() != null) {
            mToolGestureListener.get().onDrag(mViewPort.getDisplayWorldPoint(x, y));
        }
    }

    public void handleHoverExit(double x, double y) {
        jniHandleHoverExit(x, y);
        if (mToolGestureListener != null && mToolGestureListener.get() != null) {
            mToolGestureListener.get().onDragFinished();
        }
    }

    @Override
    public void destroy() {
        // Releases the native state created by jniInit; the listener reference is left as it is.
        jniDestroy();
    }

    /**
     * Native entry points; their float or double argument types must match the native signatures.
     */
    private native void jniInit(ADDocumentContext context);
    private native void jniDestroy();
    private native void jniLongPressStartWithX(float x, float y);
    private native void jniLongPressWithX(float x, float y);
    private native void jniLongPressEndWithX(float x, float y);
    private native void jniPanStartWithX(float fromX, float fromY, float toX, float toY);
    private native void jniPanWithX(float x, float y);
    private native void jniPanEndWithX(float fromX, float fromY, float toX, float toY, float velocityX, float velocityY, boolean animated);
    private native void jniPinchStartWithCx(float x1, float y1, float x2, double scale);
    private native void jniPinchWithScale(float scale);
    private native void jniPinchEndWithScale(float scale, boolean animated);
    private native void jniHandleTap(double x, double y);
    private native void jniHandleDoubleTap(double x, double y);
    private native void jniHandleTouchDown(double x, double y);
    private native void jniHandleStartMoving(double x, double y);
    private native void jniHandleDragInProgress(double x, double y);
    private native void jniHandleDragFinished(double x, double y);
    private native void jniHandleHoverMove(double x, double y);
    private native void jniHandleHoverExit(double x, double y);
}
