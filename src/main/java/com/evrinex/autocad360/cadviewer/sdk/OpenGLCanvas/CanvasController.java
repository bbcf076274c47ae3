package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.CadCore;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADCanvasToolData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

import java.lang.ref.WeakReference;

/**
 * Controller interface for the OpenGL based approach of the platform.
 */
public class CanvasController extends NativeReferencer {

    /*
     * Listener notified of scene updates.
     */
    private WeakReference<OnUpdateSceneListener> mListener;

    /**
     * Held weakly, so the controller does not keep the listener alive. Once it is collected,
     * updates are dropped.
     */
    public void setOnUpdateSceneListener(final OnUpdateSceneListener listener) {
        mListener = new WeakReference<>(listener);
    }

    /**
     * The knob images are decoded on the calling thread when the controller is constructed.
     */
    public CanvasController(final ADDocumentContext context) {
        Resources resources = CadCore.context().getResources();
        

        
        // The native side receives the images as an array, so the position of each entry matters.
        // Reordering or inserting entries changes which image each index refers to.
        jniInit(context, new Bitmap[]{
                BitmapFactory.decodeResource(resources, R.drawable.magnifier_background),
                BitmapFactory.decodeResource(resources, R.drawable.mark_knob),
                BitmapFactory.decodeResource(resources, R.drawable.move_knob),
                BitmapFactory.decodeResource(resources, R.drawable.rotate_knob),
                BitmapFactory.decodeResource(resources, R.drawable.scale_knob),
                BitmapFactory.decodeResource(resources, R.drawable.adjustment_knob),
                BitmapFactory.decodeResource(resources, R.drawable.snap_knob),
                BitmapFactory.decodeResource(resources, R.drawable.x_symbol_knob),
                BitmapFactory.decodeResource(resources, R.drawable.snap_mag_center_knob),
                BitmapFactory.decodeResource(resources, R.drawable.snap_mag_mid_knob),
                BitmapFactory.decodeResource(resources, R.drawable.snap_mag_quadrant_knob),
                BitmapFactory.decodeResource(resources, R.drawable.snap_mag_endpoint_knob),
                BitmapFactory.decodeResource(resources, R.drawable.snap_mag_intersection_knob),
                BitmapFactory.decodeResource(resources, R.drawable.snap_mag_perpendicular_knob),
                BitmapFactory.decodeResource(resources, R.drawable.track_mag_default_knob),
                BitmapFactory.decodeResource(resources, R.drawable.track_mag_endpoint_knob),
                BitmapFactory.decodeResource(resources, R.drawable.track_mag_mid_knob),
                BitmapFactory.decodeResource(resources, R.drawable.track_mag_center_knob),
                BitmapFactory.decodeResource(resources, R.drawable.track_mag_quadrant_knob),
                BitmapFactory.decodeResource(resources, R.drawable.track_mag_intersection_knob),
                BitmapFactory.decodeResource(resources, R.drawable.snap_canvas_center_knob),
                BitmapFactory.decodeResource(resources, R.drawable.snap_canvas_mid_knob),
                BitmapFactory.decodeResource(resources, R.drawable.snap_canvas_quadrant_knob),
                BitmapFactory.decodeResource(resources, R.drawable.snap_endpoint_knob),
                BitmapFactory.decodeResource(resources, R.drawable.snap_canvas_intersection_knob),
                BitmapFactory.decodeResource(resources, R.drawable.snap_canvas_perpendicular_knob),
                BitmapFactory.decodeResource(resources, R.drawable.track_canvas_default_knob),
                BitmapFactory.decodeResource(resources, R.drawable.track_canvas_endpoint_knob),
                BitmapFactory.decodeResource(resources, R.drawable.track_canvas_midpoint_knob),
                BitmapFactory.decodeResource(resources, R.drawable.track_canvas_center_knob),
                BitmapFactory.decodeResource(resources, R.drawable.track_canvas_quadrant_knob),
                BitmapFactory.decodeResource(resources, R.drawable.track_canvas_intersection_knob)
        });
    }

    /**
     * wasPaused tells the native side whether the surface is being recreated after a pause.
     */
    public void onSurfaceCreated(boolean wasPaused) {
        jniSetupGL(wasPaused);
    }

    public void onSurfaceChanged(int width, int height) {
        // The int sizes are widened to float for the native call.
        jniUpdateScreenSize(width, height);
    }

    public void tearDownGL() {
        jniTearDownGL();
    }

    public void drawFrame() {
        jniPerformRenderingLoopIteration();
    }

    public void centerViewOn(double minX, double minY, double maxX, double maxY) {
        jniCenterViewOn(minX, minY, maxX, maxY);
    }

    public void panByScreenOffset(double deltaX, double deltaY) {
        jniPanByScreenOffset(deltaX, deltaY);
    }

    public void zoomExtents() {
        jniZoomExtents();
    }

    @Override
    public void destroy() {
        // Frees the native instance created by jniInit.
        jniDestroy();
    }

    /**
     * Called from native code. Forwards the knobs and tool data
     * to the listener on the UI thread.
     * @param knobs Array of knobs to be displayed.
     * @param toolCanvasData Array of tool's data to be displayed.
     */
    private void updateScene(final ADToolKnob[] knobs, final ADCanvasToolData[] toolCanvasData) {
        // Scene updates are handed to the UI thread. The listener is looked up when the runnable
        // runs, not when it is posted, so a listener set in between receives the update.
        postOnUIThread(new Runnable() {

            @Override
            public void run() {
                // mListener is null until setOnUpdateSceneListener has been called.
                if (mListener != null) {
                    OnUpdateSceneListener listener = mListener.get();
                    if (listener != null) {
                        listener.updateScene(knobs, toolCanvasData);
                    }
                }
            }

        });
    }

    /*********************** JNI METHODS ***********************/

    /**
     * Listener notified when the scene is updated.
     */
    public interface OnUpdateSceneListener {
        /**
         * Receives the data that need to be managed on UI Thread.<br/>
         * Called on the UI thread.
         *
         * @param knobs Array of knobs to be displayed.
         * @param toolCanvasData Array of tool's data to be displayed.
         */
        void updateScene(ADToolKnob[] knobs, ADCanvasToolData[] toolCanvasData);
    }

    /**
     * Creates and initializes a C++ instance to manage the view.
     *
     * @param documentContext document context that contains the document reference
     * @param toolKnobImages   Bitmap array of images to use for the tool knobs
     */
    private native void jniInit(ADDocumentContext documentContext, Bitmap[] toolKnobImages);

    /**
     * Notifies JNI that the surface has been created.
     *
     * @param wasPaused indicates if the surface was paused before
     */
    private native void jniSetupGL(boolean wasPaused);

    /**
     * Notifies the C++ engine that the surface size changed.
     *
     * @param screenWidth      screen pixel width
     * @param screenHeight     screen pixel height
     */
    private native void jniUpdateScreenSize(float screenWidth, float screenHeight);

    /**
     * Notifies the C++ engine that the surface will be destroyed
     */
    private native void jniTearDownGL();

    /**
     * Notifies JNI to render the current frame
     */
    private native void jniPerformRenderingLoopIteration();

    /**
     * Centers the view on the given region.
     */
    private native void jniCenterViewOn(double minX, double minY, double maxX, double maxY);

    /**
     * Pans the view by the provided amount in screen pixels.
     *
     * @param deltaX    movement amount in X axis, in screen pixel units.
     * @param deltaY    movement amount in Y axis, in screen pixel units.
     */
    private native void jniPanByScreenOffset(double deltaX, double deltaY);

    /**
     * Empties resources linked to the view.
     */
    private native void jniDestroy();

    /**
     * Zooms the view to match the current drawing bounds.
     */
    private native void jniZoomExtents();

}
