/*
 * Wraps a native 2D canvas engine behind Java methods. The constructor decodes 33 bitmap resources
 * and passes them, with the document context, to jniInit; after that, each public method passes
 * its arguments unchanged to one native method. GL setup, resize, per-frame drawing and teardown
 * come through CanvasRenderer2D, whose hooks CanvasRenderer calls from GLSurfaceView's
 * render-thread callbacks. Scene updates flow the other way through updateScene, which posts to
 * postOnUIThread and reaches the listener set by setOnUpdateSceneListener, held only weakly.
 */
package com.lanvavex.core.OpenGLCanvas;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanvavex.core.CadCore;
import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.Editing.Tools.ADCanvasToolData;
import com.lanvavex.core.Editing.Tools.ADToolKnob;
import com.lanvavex.core.NativeReferencer;
import com.lanvavex.core.R;

import java.lang.ref.WeakReference;

/**
 * JNI for controlling drawing 2D canvas.
 */
public class CanvasController extends NativeReferencer {

    private native void jniInit(ADDocumentContext documentContext, Bitmap[] bitmaps);

    private native void jniDestroy();

    private native void jniUpdateCanvasTopLeftPoint(int topLeftX, int topLeftY);

    private native void jniUpdateScreenSize(float width, float height);

    private native void jniPerformRenderingLoopIteration();

    private native void jniCenterViewOn(double sceneX, double sceneY, double screenXRatio,
                                        double screenYRatio);

    private native void jniPanByScreenOffset(double offsetX, double offsetY);

    private native void jniZoomExtents();

    private native void jniSetupGL(boolean highEndDevice);

    private native void jniTearDownGL();

    private native void jniSetIsMagnifierFixed(boolean isFixed);

    private native void jniSetIsMagnifierEnlarged(boolean isEnlarged);


    /**
     * Held weakly, so registering a listener does not keep it alive; once the listener is
     * collected, scene updates are dropped without error. Stays null until
     * setOnUpdateSceneListener is called.
     */
    public WeakReference<OnUpdateSceneListener> mListener;

    /**
     * Constructor.
     */
    public CanvasController(ADDocumentContext documentContext) {
        Resources r = CadCore.context().getResources();
        // The 33 slots are identified only by position: 0 and 32 are magnifier backgrounds, 1–7
        // tool knobs, 8–13 and 14–19 snap and track icons for the magnifier, and 20–25 and 26–31
        // the same groups for the drawing canvas. Inserting or reordering entries therefore
        // changes which image jniInit receives at each later index.
        Bitmap[] bitmapArray = new Bitmap[33];

        // magnifier backgrounds
        bitmapArray[0] = BitmapFactory.decodeResource(r, R.drawable.magnifier_background);
        // The large background takes the last index, 32, so the knob block starting at 1 keeps its
        // numbering.
        bitmapArray[32] =
                BitmapFactory.decodeResource(r, R.drawable.magnifier_large_background);

        bitmapArray[1] = BitmapFactory.decodeResource(r, R.drawable.mark_knob);
        bitmapArray[2] = BitmapFactory.decodeResource(r, R.drawable.move_knob);
        bitmapArray[3] = BitmapFactory.decodeResource(r, R.drawable.rotate_knob);
        bitmapArray[4] = BitmapFactory.decodeResource(r, R.drawable.scale_knob);
        bitmapArray[5] = BitmapFactory.decodeResource(r, R.drawable.adjustment_knob);
        bitmapArray[6] = BitmapFactory.decodeResource(r, R.drawable.snap_knob);
        bitmapArray[7] = BitmapFactory.decodeResource(r, R.drawable.x_symbol_knob);

        // snap icons
        // knobs
        bitmapArray[8] = BitmapFactory.decodeResource(r, R.drawable.snap_mag_center_knob);
        bitmapArray[9] = BitmapFactory.decodeResource(r, R.drawable.snap_mag_mid_knob);
        bitmapArray[10] = BitmapFactory.decodeResource(r, R.drawable.snap_mag_quadrant_knob);
        bitmapArray[11] = BitmapFactory.decodeResource(r, R.drawable.snap_mag_endpoint_knob);
        bitmapArray[12] = BitmapFactory.decodeResource(r,
                R.drawable.snap_mag_intersection_knob);
        bitmapArray[13] = BitmapFactory.decodeResource(r,
                R.drawable.snap_mag_perpendicular_knob);

        // tracks
        bitmapArray[14] = BitmapFactory.decodeResource(r, R.drawable.track_mag_default_knob);
        bitmapArray[15] =
                BitmapFactory.decodeResource(r, R.drawable.track_mag_endpoint_knob);
        bitmapArray[16] =
                BitmapFactory.decodeResource(r, R.drawable.track_mag_mid_knob);
        bitmapArray[17] = BitmapFactory.decodeResource(r, R.drawable.track_mag_center_knob);
        bitmapArray[18] =
                BitmapFactory.decodeResource(r, R.drawable.track_mag_quadrant_knob);
        bitmapArray[19] =
                BitmapFactory.decodeResource(r, R.drawable.track_mag_intersection_knob);

        // drawing snap icons
        // knobs
        bitmapArray[20] =
                BitmapFactory.decodeResource(r, R.drawable.snap_canvas_center_knob);
        bitmapArray[21] =
                BitmapFactory.decodeResource(r, R.drawable.snap_canvas_mid_knob);
        bitmapArray[22] = BitmapFactory.decodeResource(r,
                R.drawable.snap_canvas_quadrant_knob);
        bitmapArray[23] =
                BitmapFactory.decodeResource(r, R.drawable.snap_endpoint_knob);
        bitmapArray[24] = BitmapFactory.decodeResource(r,
                R.drawable.snap_canvas_intersection_knob);
        bitmapArray[25] = BitmapFactory.decodeResource(r,
                R.drawable.snap_canvas_perpendicular_knob);

        // tracks
        bitmapArray[26] =
                BitmapFactory.decodeResource(r, R.drawable.track_canvas_default_knob);
        bitmapArray[27] =
                BitmapFactory.decodeResource(r, R.drawable.track_canvas_endpoint_knob);
        bitmapArray[28] =
                BitmapFactory.decodeResource(r, R.drawable.track_canvas_midpoint_knob);
        bitmapArray[29] =
                BitmapFactory.decodeResource(r, R.drawable.track_canvas_center_knob);
        bitmapArray[30] =
                BitmapFactory.decodeResource(r, R.drawable.track_canvas_quadrant_knob);
        bitmapArray[31] = BitmapFactory.decodeResource(r,
                R.drawable.track_canvas_intersection_knob);

        // Native state is created before the constructor returns, and every other method relies on
        // it. BitmapFactory.decodeResource returns null for a resource it cannot decode, and that
        // null is passed along in its slot.
        jniInit(documentContext, bitmapArray);
    }

    /**
     * Destroy resources.
     */
    @Override
    public void destroy() {
        // Releases the native side created by jniInit; on the Java side the only other state is
        // mListener, which is left as is.
        jniDestroy();
    }

    /**
     * Setup OpenGL parameters.
     * <p>
     * Must be called from OpenGL thread.
     *
     * @param highEndDevice {@code true} if device is high-end, otherwise {@code false}.
     */
    public void onSurfaceCreated(boolean highEndDevice) {
        // Reached from CanvasRenderer2D.surfaceCreated, which always passes false.
        jniSetupGL(highEndDevice);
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
        // The int size widens to float for the native call; CanvasRenderer stores the same values
        // in mCanvasWidth and mCanvasHeight before this runs.
        jniUpdateScreenSize(width, height);
    }

    /**
     * Does a rendering loop iteration. This method is to be called from the onDrawFrame() method
     * of the renderer.
     */
    public void drawFrame() {
        // CanvasRenderer.onDrawFrame reaches this only while mIsReady is true, that is, between
        // surface creation and onSurfaceDestroyed.
        jniPerformRenderingLoopIteration();
    }

    public void zoomExtents() {
        jniZoomExtents();
    }

    public void centerViewOn(double sceneX, double sceneY, double screenXRatio, double screenYRatio) {
        // All four values pass through unchanged; no range check is made on the two ratios here.
        jniCenterViewOn(sceneX, sceneY, screenXRatio, screenYRatio);
    }

    public void updateCanvasTopLeftPoint(int topLeftX, int topLeftY) {
        // Integer pixel position of the canvas's top-left corner, forwarded as is.
        jniUpdateCanvasTopLeftPoint(topLeftX, topLeftY);
    }

    public void panByScreenOffset(double offsetX, double offsetY) {
        // The offset is a double, so fractional deltas are passed on rather than rounded to whole
        // pixels.
        jniPanByScreenOffset(offsetX, offsetY);
    }

    public void setIsMagnifierFixed(boolean isFixed) {
        // Each call replaces the previous fixed setting; it is independent of the enlarged flag
        // below.
        jniSetIsMagnifierFixed(isFixed);
    }

    public void setIsMagnifierEnlarged(boolean isEnlarged) {
        // Each call replaces the previous enlarged setting; it is independent of the fixed flag
        // above.
        jniSetIsMagnifierEnlarged(isEnlarged);
    }

    /**
     * Interface for update scene event.
     */
    public interface OnUpdateSceneListener {
        /**
         * Used for redraw view.
         */
        void updateScene(ADToolKnob[] knobs, ADCanvasToolData[] toolData);
    }

    private void updateScene(final ADToolKnob[] knobs, final ADCanvasToolData[] toolData) {
        // The Runnable reads mListener when it runs, not when it is posted, so a listener swapped
        // or collected in between decides who, if anyone, gets this update. knobs and toolData are
        // captured by reference, so the receiver sees any later change made to those arrays.
        postOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Covers both cases: no listener was ever set, or the weak referent has been
                // collected.
                if (mListener != null && mListener.get() != null) {
                    mListener.get().updateScene(knobs, toolData);
                }
            }
        });
    }

    public void setOnUpdateSceneListener(OnUpdateSceneListener listener) {
        // Each call wraps the new listener in a fresh WeakReference, replacing the old one;
        // passing null gives a reference whose get() is null, which updateScene treats as no
        // listener.
        mListener = new WeakReference<OnUpdateSceneListener>(listener);
    }

}
