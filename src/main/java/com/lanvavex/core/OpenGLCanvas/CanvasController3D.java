/*
 * Wraps a native 3D canvas engine: the constructor hands the document context to jniInit, and
 * every public method passes its arguments unchanged to one native call. CanvasRenderer3D drives
 * GL setup, resize, drawing and teardown from GLSurfaceView's render thread. Rotation about X/Y,
 * rotation about Z, pan and zoom are each split into started, update and ended calls, so a gesture
 * arrives as a sequence. Render requests come back through requestRender, which posts to
 * postOnUIThread and calls the weakly held OnRequestRenderListener.
 */
package com.lanvavex.core.OpenGLCanvas;

import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.NativeReferencer;

import java.lang.ref.WeakReference;

/**
 * JNI for controlling drawing 3D canvas.
 */
public class CanvasController3D extends NativeReferencer {

    private native void jniInit(ADDocumentContext documentContext);

    private native void jniDestroy();

    private native void jniUpdateScreenSize(int width, int height);

    private native void jniDrawFrame();

    private native void jniSetupGL();

    private native void jniTearDownGL();

    private native void jniRotationXYStarted(double rtX, double rtY);

    private native void jniRotationXY(double rtX, double rtY);

    private native void jniRotationXYEnded(double rtX, double rtY);

    private native void jniRotationZStarted(double rtX, double rtY, double rtZ);

    private native void jniRotationZ(double rtX, double rtY, double rtZ);

    private native void jniRotationZEnded(double rtX, double rtY, double rtZ);

    private native void jniPanStarted(double ptX, double ptY);

    private native void jniPan(double ptX, double ptY);

    private native void jniPanEnded(double ptX, double ptY);

    private native void jniZoomStarted(double zmX, double zmY, double zmZ);

    private native void jniZoom(double zmX, double zmY, double zmZ);

    private native void jniZoomEnded(double zmX, double zmY, double zmZ);

    /**
     * Weak, so the controller never keeps its listener alive; a collected listener silently stops
     * receiving render requests.
     */
    public WeakReference<OnRequestRenderListener> mListener;


    /**
     * Constructor.
     */
    public CanvasController3D(ADDocumentContext documentContext) {
        // Native state exists once the constructor returns; unlike CanvasController, no bitmaps
        // are prepared here.
        jniInit(documentContext);
    }


    /**
     * Destroy resources.
     */
    @Override
    public void destroy() {
        // Releases the native side created by jniInit.
        jniDestroy();
    }

    /**
     * Setup OpenGL parameters.
     * <p>
     * Must be called from OpenGL thread.
     */
    public void onSurfaceCreated() {
        jniSetupGL();
    }

    /**
     * Release graphics rendering resources.
     * <p>
     * Must be called from OpenGL thread.
     */
    public void tearDownGL() {
        jniTearDownGL();
    }

    /**
     * Notifies document about modified screen size.
     * <p>
     * Must be called from OpenGL thread.
     *
     * @param width  The width
     * @param height The height
     */
    public void onSurfaceChanged(int width, int height) {
        // Unlike the 2D controller, the width and height stay int for the native call.
        jniUpdateScreenSize(width, height);
    }

    /**
     * Does a rendering loop iteration. This method is to be called from the onDrawFrame() method
     * of the renderer.
     */
    public void onDrawFrame() {
        // Reached from CanvasRenderer3D.drawFrame only while CanvasRenderer.mIsReady is true.
        jniDrawFrame();
    }

    public void rotateXYStarted(double rtX, double rtY) {
        // The started, update and ended methods of each gesture forward independently; Java keeps
        // no gesture state, so nothing here checks that an ended call follows a started one.
        jniRotationXYStarted(rtX, rtY);
    }

    public void rotateXY(double rtX, double rtY) {
        jniRotationXY(rtX, rtY);
    }

    public void rotateXYEnded(double rtX, double rtY) {
        jniRotationXYEnded(rtX, rtY);
    }

    public void rotateZStarted(double rtX, double rtY, double rtZ) {
        // Z rotation carries three components, where the XY rotation carries two.
        jniRotationZStarted(rtX, rtY, rtZ);
    }

    public void rotateZ(double rtX, double rtY, double rtZ) {
        jniRotationZ(rtX, rtY, rtZ);
    }

    public void rotateZEnded(double rtX, double rtY, double rtZ) {
        jniRotationZEnded(rtX, rtY, rtZ);
    }

    public void panStarted(double ptX, double ptY) {
        // Pan carries two components, like the XY rotation.
        jniPanStarted(ptX, ptY);
    }

    public void pan(double ptX, double ptY) {
        jniPan(ptX, ptY);
    }

    public void panEnded(double ptX, double ptY) {
        jniPanEnded(ptX, ptY);
    }

    public void zoomStarted(double zmX, double zmY, double zmZ) {
        // Zoom carries three components, matching the Z rotation's shape.
        jniZoomStarted(zmX, zmY, zmZ);
    }

    public void zoom(double zmX, double zmY, double zmZ) {
        jniZoom(zmX, zmY, zmZ);
    }

    public void zoomEnded(double zmX, double zmY, double zmZ) {
        jniZoomEnded(zmX, zmY, zmZ);
    }

    /**
     * Interface for render request event.
     */
    public interface OnRequestRenderListener {
        /**
         * Used for redraw view.
         */
        void requestRender();
    }

    private void requestRender() {
        // mListener is read when the Runnable runs, so the listener current at that moment, if
        // still reachable, gets the request.
        postOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mListener != null && mListener.get() != null) {
                    mListener.get().requestRender();
                }
            }
        });
    }

    public void setOnUpdateSceneListener(OnRequestRenderListener listener) {
        // Replaces any previous listener with a fresh weak reference; despite the method's name,
        // the argument is an OnRequestRenderListener.
        mListener = new WeakReference<OnRequestRenderListener>(listener);
    }
}
