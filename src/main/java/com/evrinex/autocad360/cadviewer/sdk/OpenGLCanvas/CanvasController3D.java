/*
 * Exposes a native 3D canvas to Java, with each public method forwarding its arguments unchanged
 * to a matching private native method. The constructor binds the native side to a document context
 * through jniInit, and destroy releases it through jniDestroy. CanvasRenderer3D drives the GL
 * lifecycle calls (surface created, surface changed, draw frame, tear down) on its rendering
 * thread. Gesture input arrives as pan, zoom, XY-rotation and Z-rotation calls, each grouped into
 * Started, ongoing and Ended methods. Render requests are posted to the UI thread and handed to a
 * weakly held listener.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

import java.lang.ref.WeakReference;

public class CanvasController3D extends NativeReferencer {

    /**
     * Held weakly so the controller never keeps the listener alive. Once the listener is
     * collected, render requests are silently dropped.
     */
    private WeakReference<OnRequestRenderListener> mListener;

    public void setOnUpdateSceneListener(OnRequestRenderListener listener) {
        // Each call replaces the previous listener, so only the latest one is notified. Passing
        // null yields a reference whose get() returns null, which makes later render requests do
        // nothing.
        mListener = new WeakReference<OnRequestRenderListener>(listener);
    }

    public void onDrawFrame() {
        jniDrawFrame();
    }

    public void onSurfaceChanged(int width, int height) {
        jniUpdateScreenSize(width, height);
    }

    public void tearDownGL() {
        jniTearDownGL();
    }

    public void onSurfaceCreated() {
        jniSetupGL();
    }

    public void zoomStarted(double zoomVal, double zoomX, double zoomY) {
        jniZoomStarted(zoomVal, zoomX, zoomY);
    }

    public void zoom(double zoomVal, double zoomX, double zoomY) {
        jniZoom(zoomVal, zoomX, zoomY);
    }

    public void zoomEnded(double zoomVal, double zoomX, double zoomY) {
        jniZoomEnded(zoomVal, zoomX, zoomY);
    }

    public void panStarted(double x, double y) {
        jniPanStarted(x, y);
    }

    public void panEnded(double x, double y) {
        jniPanEnded(x, y);
    }

    public void rotateXYStarted(double x, double y) {
        jniRotationXYStarted(x, y);
    }

    public void rotateXY(double x, double y) {
        jniRotationXY(x, y);
    }

    public void rotateXYEnded(double x, double y) {
        jniRotationXYEnded(x, y);
    }

    public void rotateZStarted(double angle, double x, double y) {
        jniRotationZStarted(angle, x, y);
    }

    public void rotateZ(double angle, double x, double y) {
        jniRotationZ(angle, x, y);
    }

    public void rotateZEnded(double angle, double x, double y) {
        jniRotationZEnded(angle, x, y);
    }

    public void pan(double x, double y) {
        jniPan(x, y);
    }

    /* Canvas Rendering Listener */
    public interface OnRequestRenderListener {
        void requestRender();
    }

    /**
     * The native side is initialised here, so the instance is usable once constructed. destroy
     * releases that native state.
     */
    public CanvasController3D(ADDocumentContext drawing) {
        jniInit(drawing);
    }

    @Override
    public void destroy() {
        jniDestroy();
    }

    private void requestRender() {
        // The listener is looked up when the posted task runs on the UI thread, not when the
        // request is made. A listener that is replaced or collected in the meantime is therefore
        // honoured.
        postOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mListener != null && mListener.get() != null) {
                    mListener.get().requestRender();
                }
            }
        });
    }

    /* Native methods */
    private native void jniInit(ADDocumentContext drawing);

    private native void jniDestroy();

    private native void jniUpdateScreenSize(int width, int height);

    private native void jniDrawFrame();

    private native void jniSetupGL();

    private native void jniTearDownGL();

    private native void jniPanStarted(double x, double y);

    private native void jniPanEnded(double x, double y);

    private native void jniPan(double x, double y);

    private native void jniZoomStarted(double zoomVal, double zoomX, double zoomY);

    private native void jniZoom(double zoomVal, double zoomX, double zoomY);

    private native void jniZoomEnded(double zoomVal, double zoomX, double zoomY);

    private native void jniRotationXYStarted(double x, double y);

    private native void jniRotationXY(double x, double y);

    private native void jniRotationXYEnded(double x, double y);

    private native void jniRotationZStarted(double angle, double x, double y);

    private native void jniRotationZ(double angle, double x, double y);

    private native void jniRotationZEnded(double angle, double x, double y);
}
