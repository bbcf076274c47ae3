package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.CadCore;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADCanvasSelectionData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADCanvasToolData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.lang.ref.WeakReference;

/**
 * Class extends NativeReferencer, meaning that is a wrapper for GLPaintingController C++ class.
 * It helps to communicate between JAVA and C++ parts of ADCanvas.
 */
public class GLPaintingController extends NativeReferencer {
    
    /**
     * Only listener of GLPaintingController events. Owner of this object should provide
     * OnUpdateSceneListener and implement method updateScene(ADCanvasSelectionData,ADCanvasToolData[],ADToolKnob[])
     * for receiving messages about updating Selection, AutoCAD Tool actions to display and knob data for drawing knobs
     */
    public interface OnUpdateSceneListener {
        void updateScene(ADCanvasSelectionData selectionData, ADCanvasToolData[] toolGraphicsData, ADToolKnob[] knobsData);
    }
    /** Listener of GLPaintingController events. Null unless the client explicitly sets one. */
    private WeakReference<OnUpdateSceneListener> mListener = null;
    
    /**
     * Create a new GLPaintingController for the given document and hand the
     * knob and magnifier images to the native side.
     * 
     * @param documentContext document context that is passed from ADCanvasView
     */
    public GLPaintingController(ADDocumentContext documentContext) {
        //Create JNI object to specific document
        jniInit(documentContext);        
        // jniInit runs first so the native controller for this document exists before the images
        // are handed to it. CadCore.context() must return a context here, or
        // getResources() throws.
        initialize(CadCore.context().getResources());
    }
    
    /**
     * Sets provided listener to the internal WeakReference.
     * 
     * @param listener an OnUpdateSceneListener listener
     */
    public void setOnUpdateSceneListener(OnUpdateSceneListener listener) {
        // The listener is held weakly, so the controller never keeps its owner alive. The caller
        // must keep its own strong reference, or updates stop once the listener is collected.
        // Passing null drops every update.
        mListener = new WeakReference<OnUpdateSceneListener>(listener);
    }
    
    private void initialize(Resources resources) {
        // Native code receives these only by array position. Reordering, inserting or removing an
        // entry shifts which image every later index refers to.
        Bitmap[] images = new Bitmap[13];
        images[0] = BitmapFactoryInstrumentation.decodeResource(resources, R.drawable.magnifier_background);
        images[1] = BitmapFactoryInstrumentation.decodeResource(resources, R.drawable.snap_mag_center_knob);
        images[2] = BitmapFactoryInstrumentation.decodeResource(resources, R.drawable.snap_mag_mid_knob);
        images[3] = BitmapFactoryInstrumentation.decodeResource(resources, R.drawable.snap_mag_quadrant_knob);
        images[4] = BitmapFactoryInstrumentation.decodeResource(resources, R.drawable.snap_mag_endpoint_knob);
        images[5] = BitmapFactoryInstrumentation.decodeResource(resources, R.drawable.snap_mag_intersection_knob);
        images[6] = BitmapFactoryInstrumentation.decodeResource(resources, R.drawable.snap_mag_perpendicular_knob);
        images[7] = BitmapFactoryInstrumentation.decodeResource(resources, R.drawable.track_mag_default_knob);
        images[8] = BitmapFactoryInstrumentation.decodeResource(resources, R.drawable.track_mag_endpoint_knob);
        images[9] = BitmapFactoryInstrumentation.decodeResource(resources, R.drawable.track_mag_mid_knob);
        images[10] = BitmapFactoryInstrumentation.decodeResource(resources,R.drawable.track_mag_center_knob);
        images[11] = BitmapFactoryInstrumentation.decodeResource(resources,R.drawable.track_mag_quadrant_knob);
        images[12] = BitmapFactoryInstrumentation.decodeResource(resources,R.drawable.track_mag_intersection_knob);

        jniInitialize(images);
    }
    
    public void onSurfaceCreated(boolean fromMemoryET) {
       jniSetupGL(fromMemoryET); 
    }
    
    public void onSurfaceChanged(int width, int height) {
        // Width and height are widened from int to float for the native call.
        jniUpdateScreenSize(width, height);
    }
    
    /**
     * Frees GL resources. Should be done every time the underlying GLSurfaceView is destroyed.
     */
    public void tearDownGL() {
        jniTearDownGL();
    }

    /**
     * Perform rendering of current frame. Will be called by underlying GLSurfaceView renderer
     * on his DrawFrame event.
     */
    public void drawFrame() {
        jniPerformRenderingLoopIteration();
    }
    
    /**
     * Centers the viewport onto provided rectangle.
     * 
     * @param left screen left
     * @param top screen top
     * @param width width in screen coordinates
     * @param height height in screen coordinates
     */
    public void centerViewOn(double left, double top, double width, double height) {
        jniCenterViewOn(left, top, width, height);
    }
    
    /**
     * Pans the viewport by the offset in screen coordinates.
     * 
     * @param dx x screen pan offset between current viewport origin and the new one
     * @param dy y screen pan offset between current viewport origin and the new one
     */
    public void panByScreenOffset(double dx, double dy) {
        jniPanByScreenOffset(dx, dy);
    }
    
    public void zoomExtents() {
        jniZoomExtents();
    }
    
    /**
     * Returns screen point by the point in world coordinates.
     * 
     * @param desiredWorldPoint point { x, y } in world coordinates
     * @return return screen point by the point in world coordinates
     */
    public PointF screenPointByWorldPoint(PointF desiredWorldPoint) {
        // A null point throws NullPointerException before any native call. The coordinates travel
        // as PointF floats.
        return jniScreenPointByWorldPoint(desiredWorldPoint.x, desiredWorldPoint.y);
    }
    
    /**
     * Returns world point by the point in screen coordinates.
     * 
     * @param screenPoint point { x, y } in screen coordinates
     * @return return world point by the point in screen coordinates
     */
    public PointF worldPointByScreenPoint(PointF screenPoint) {
        return jniWorldPointByScreenPoint(screenPoint.x, screenPoint.y);
    }
    
    public ADCanvasCoordinatesData getDisplayWorldPoint(double x, double y) {
        return jniGetDisplayWorldPoint(x,y);
    }
    
    /**
     * Returns current viewport in document coordinates.
     * 
     * @return the current viewport in document coordinates
     */
    public RectF viewPort() {
        return jniViewPort();
    }
    
    public RectF screenAreaByWorldArea(RectF worldRect) {
        // Only these two corners are mapped, and they are used unsorted. If the mapping flips an
        // axis, the returned rect has top greater than bottom or left greater than right, and its
        // width() or height() is negative.
        PointF lt = jniScreenPointByWorldPoint(worldRect.left, worldRect.top);
        PointF rd = jniScreenPointByWorldPoint(worldRect.right, worldRect.bottom);
        
        return new RectF(lt.x, lt.y, rd.x, rd.y);
    }
    
    /**
     * Destroy the native GLPaintingController object.
     */
    @Override
    public void destroy() {
        // Releases only the native controller. GL resources are freed separately through
        // tearDownGL().
        jniDestroy();
    }
    
    //Update scene callback method, called from native code.
    //Forwards selection, tool graphics and knob data to the listener on the UI thread.
    private void updateScene(final ADCanvasSelectionData selectionData, final ADCanvasToolData[] toolGraphicsData,
            final ADToolKnob[] knobsData) {
        
        // Native code calls updateScene by name and signature, so both must stay as they are even
        // though no Java code calls it. The listener is read when the runnable runs, not when it
        // is posted. A listener replaced or collected in between decides who gets the update.
        postOnUIThread(new Runnable() {
            
            @Override
            public void run() {
                WeakReference<OnUpdateSceneListener> listenerRef = mListener;
                OnUpdateSceneListener listener = listenerRef != null ? listenerRef.get() : null;
                if (listener != null) {
                    listener.updateScene(selectionData, toolGraphicsData, knobsData);
                }
            }
        });

    }
    
    private native void jniSetupGL(boolean fromMemoryET);
    
    private native void jniTearDownGL();
    
    private native void jniPerformRenderingLoopIteration();
    
    private native void jniInit(ADDocumentContext documentContext);
    
    private native void jniInitialize(Bitmap [] App_DRAWABLE_IDs);
    
    private native void jniUpdateScreenSize(float newScreenWidth, float newScreenHeight);
    
    private native void jniCenterViewOn(double left, double top, double width, double height);
    
    private native void jniPanByScreenOffset(double dx, double dy);
    
    private native void jniZoomExtents();
    
    private native PointF jniScreenPointByWorldPoint(float x, float y);
    
    private native PointF jniWorldPointByScreenPoint(float x, float y);
    
    private native ADCanvasCoordinatesData jniGetDisplayWorldPoint(double x, double y);
    
    private native RectF jniViewPort();

    private native void jniDestroy();

}
