/*
 * Relays canvas gestures to a native gesture handler over JNI and mirrors some of them to an
 * optional tool listener. The constructor creates the native state with jniInit, and destroy
 * releases it with jniDestroy. Each relay method first calls its native counterpart, then notifies
 * the listener if one is set and still reachable. Pointer-tracking events (hover move, start
 * moving, drag in progress) pass the point converted to world coordinates through the viewport.
 * Ending events (hover exit, drag finished, long-press end) call onDragFinished, and only the
 * start of a pan or pinch reports onPan or onZoom.
 */
package com.lanvavex.core.OpenGLCanvas;

import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.Editing.Tools.ADToolManager;
import com.lanvavex.core.NativeReferencer;
import com.lanvavex.core.Preferences.ViewPort;

import java.lang.ref.WeakReference;

public class CoreGestureHandler extends NativeReferencer {

    public final ADToolManager mToolManager;
    /**
     * Held weakly so the handler does not keep the listener alive. It is null until
     * setToolGesturesEventListener is called, and every notification is skipped while it is null
     * or its referent has been collected.
     */
    public WeakReference<ToolGestureEventListener> mToolGestureListener = null;
    public ViewPort mViewPort;

    public interface ToolGestureEventListener {
        void onDrag(ADCanvasCoordinatesData point);

        void onPan();

        void onZoom();

        void onDragFinished();
    }

    public CoreGestureHandler(ADDocumentContext adDocumentContext, ViewPort viewPort, ADToolManager toolManager) {
        mViewPort = viewPort;
        mToolManager = toolManager;
        jniInit(adDocumentContext);
    }

    @Override
    public void destroy() {
        jniDestroy();
    }

    /**
     * Replaces any earlier listener. Passing null stores a reference whose get() returns null,
     * which stops notifications.
     */
    public void setToolGesturesEventListener(ToolGestureEventListener listener) {
        this.mToolGestureListener = new WeakReference<ToolGestureEventListener>(listener);
    }


    /**
     * Touch down, tap and double tap go only to native code; the listener hears nothing of them.
     */
    public void handleTouchDown(double x, double y) {
        jniHandleTouchDown(x, y);
    }

    public void handleTap(double x, double y) {
        jniHandleTap(x, y);
    }

    public void handleDoublTap(double x, double y) {
        jniHandleDoubleTap(x, y);
    }

    public void handleHoverMove(double x, double y) {

        jniHandleHoverMove(x, y);

        if (mToolGestureListener != null && mToolGestureListener.get() != null) {
            // The listener receives mViewPort.getDisplayWorldPoint(x, y) rather than the raw x and
            // y that native code got.
            ADCanvasCoordinatesData cords = mViewPort.getDisplayWorldPoint(x, y);
            this.mToolGestureListener.get().onDrag(cords);
        }
    }

    public void handleHoverExit(double x, double y) {

        // Native code sees hover exit only while the default tool is selected, but the listener is
        // told the drag finished whatever tool is active.
        if (mToolManager.isDefaultToolSelected()) {
            jniHandleHoverExit(x, y);
        }

        if (mToolGestureListener != null && mToolGestureListener.get() != null)
            this.mToolGestureListener.get().onDragFinished();
    }

    public void handleStartMoving(double x, double y) {

        jniHandleStartMoving(x, y);

        if (mToolGestureListener != null && mToolGestureListener.get() != null) {
            ADCanvasCoordinatesData cords = mViewPort.getDisplayWorldPoint(x, y);
            this.mToolGestureListener.get().onDrag(cords);
        }
    }

    public void handleDragInProgress(double x, double y) {

        jniHandleDragInProgress(x, y);

        if (mToolGestureListener != null && mToolGestureListener.get() != null) {
            ADCanvasCoordinatesData cords = mViewPort.getDisplayWorldPoint(x, y);
            this.mToolGestureListener.get().onDrag(cords);
        }

    }

    public void handleDragFinished(double x, double y) {

        jniHandleDragFinished(x, y);

        if (mToolGestureListener != null && mToolGestureListener.get() != null) {
            this.mToolGestureListener.get().onDragFinished();
        }
    }

    /**
     * The listener hears onPan once, here; panWithX and panEndWithX do not notify it.
     */
    public void panStartWithX(float x, float y) {

        // start coordinates are passed as zero
        jniPanStartWithX(0.0f, 0.0f, x, y);

        if (mToolGestureListener != null && mToolGestureListener.get() != null) {
            this.mToolGestureListener.get().onPan();
        }
    }

    public void panWithX(float x, float y) {
        jniPanWithX(x, y);
    }

    /**
     * Velocities and shouldRendered are forwarded unchanged after the same zero start coordinates
     * that panStartWithX uses.
     */
    public void panEndWithX(float x, float y, float velocityX, float velocityY, boolean shouldRendered) {
        // start coordinates are passed as zero
        jniPanEndWithX(0.0f, 0.0f, x, y,velocityX,velocityY, shouldRendered);
    }

    /**
     * onZoom fires only at pinch start; pinchWithScale and pinchEndWithScale just forward to
     * native code.
     */
    public void pinchStartWithCx(float dx, float dy, float dz, double zoomInLevels) {
        jniPinchStartWithCx(dx, dy, dz, zoomInLevels);

        if (mToolGestureListener != null && mToolGestureListener.get() != null) {
            this.mToolGestureListener.get().onZoom();
        }
    }

    public void pinchWithScale(float scale) {
        jniPinchWithScale(scale);
    }

    public void pinchEndWithScale(float scale, boolean shouldPin) {
        jniPinchEndWithScale(scale, shouldPin);
    }

    /**
     * Long-press start and move go only to native code. Only the end notifies the listener, with
     * onDragFinished and no point.
     */
    public void longPressStartWithX(float x, float y) {
        jniLongPressStartWithX(x, y);
    }

    public void longPressWithX(float x, float y) {
        jniLongPressWithX(x, y);
    }

    public void longPressEndWithX(float x, float y) {
        jniLongPressEndWithX(x, y);

        if (this.mToolGestureListener != null && this.mToolGestureListener.get()!=null )
            this.mToolGestureListener.get().onDragFinished();
    }

    /**
     * Native counterparts: each public relay method above calls exactly one of these, except
     * handleHoverExit, which calls none unless the default tool is selected.
     */
    private native void jniInit(ADDocumentContext adDocumentContext);

    private native void jniDestroy();

    private native void jniHandleTouchDown(double x, double y);

    private native void jniHandleTap(double x, double y);

    private native void jniHandleDoubleTap(double x, double y);

    private native void jniHandleHoverMove(double x, double y);

    private native void jniHandleHoverExit(double x, double y);

    private native void jniHandleStartMoving(double x, double y);

    private native void jniHandleDragInProgress(double x, double y);

    private native void jniHandleDragFinished(double x, double y);

    private native void jniPanStartWithX(float startX, float startY, float x, float y);

    private native void jniPanWithX(float x, float y);

    private native void jniPanEndWithX(float startX, float startY, float x, float y, float xV, float yV, boolean shouldRendered);

    private native void jniPinchStartWithCx(float dx, float dy, float dz, double zoomInLevels);

    private native void jniPinchWithScale(float scale);

    private native void jniPinchEndWithScale(float scale, boolean shouldPin);

    private native void jniLongPressStartWithX(float x, float y);

    private native void jniLongPressWithX(float x, float y);

    private native void jniLongPressEndWithX(float x, float y);

}
