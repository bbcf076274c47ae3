/*
 * Hosts the GL view of a drawing together with its overlays, built by setupGLView according to
 * whether the canvas renders in 3D. The 3D branch adds only a CadView3D and a 3D touch handler.
 * The 2D branch also adds a measure overlay, annotation and knob managers, and one gesture handler
 * for touch, hover and generic motion. The view registers itself with the active controller, so
 * updateScene refreshes overlays and requestRender reaches the GL view. reset tears this down, and
 * the methods that depend on these parts do nothing or return null while the parts are absent.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADCanvasToolData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;

class CanvasView extends FrameLayout implements CanvasController.OnUpdateSceneListener,
        CanvasController3D.OnRequestRenderListener {

    public static final String TAG = CanvasView.class.getSimpleName();

    /**
     * Null before setupGLView and after reset, and every method checks it before use.
     */
    private CadView mGLView;
    private MeasureView mMeasureView;
    private InputKnobsManager mKnobsManager;
    private AnnotationsManager mAnnotationsManager;
    private CadCanvas mCadCanvas;

    public interface SurfaceReadyCallback {
        void onSurfaceReady();
    }

    CanvasView(Context context) {
        super(context);
    }

    public void resume() {
        if (mGLView != null) {
            mGLView.onResume();
        }
    }

    public void pause() {
        if (mGLView != null) {
            mGLView.onPause();
        }
    }

    public void reset() {
        // The GL view is paused before the reference is dropped. Listeners and children are then
        // removed; mCadCanvas and mKnobsManager are left as they are.
        if (mGLView != null) {
            mGLView.onPause();
            mGLView = null;
        }
        mMeasureView = null;
        mAnnotationsManager = null;
        setOnTouchListener(null);
        setOnHoverListener(null);
        setOnGenericMotionListener(null);
        removeAllViews();
    }

    public void setupGLView(CadCanvas canvas, SurfaceReadyCallback canvasReadyCallback) {
        Context context = getContext();

        mCadCanvas = canvas;
        // The mode is chosen once per setup. Switching between 2D and 3D requires reset followed
        // by a new setup, as CanvasFragment.reloadDrawing does.
        if (canvas.viewModeManager().isRenderingIn3D()) {
            mGLView = new CadView3D(context, canvas.canvasController3D());
            mGLView.setOnCanvasReadyCallback(canvasReadyCallback);
            // The controller holds this view only weakly, so the view must stay referenced
            // elsewhere, for example as the fragment's root view.
            canvas.canvasController3D().setOnUpdateSceneListener(this);

            addView(mGLView);
            setOnTouchListener(new Canvas3DGestureHandler(context, canvas.canvasController3D()));
        } else {
            // 2D
            mGLView = new CadView2D(context, canvas.canvasController());
            mGLView.setOnCanvasReadyCallback(canvasReadyCallback);
            canvas.canvasController().setOnUpdateSceneListener(this);

            addView(mGLView);
            mCadCanvas.blocksProvider().setGlview(mGLView);

            mMeasureView = new MeasureView(context);
            addView(mMeasureView);

            mAnnotationsManager = new AnnotationsManager(this, canvas.viewPort());
            mKnobsManager = new InputKnobsManager(this, mCadCanvas);
            // A single handler instance serves touch, hover and generic motion events in 2D.
            Canvas2DGestureHandler gestureHandler = new Canvas2DGestureHandler(getContext(),
                    canvas.gestureHandler(),
                    canvas.blocksProvider(),
                    canvas.toolManager(),
                    canvas.locationManager(),
                    this);

            setOnTouchListener(gestureHandler);
            setOnHoverListener(gestureHandler);
            setOnGenericMotionListener(gestureHandler);
        }
    }

    public void snapshot(CanvasFragment.SnapshotReadyCallback callback) {
        if (mGLView != null) {
            // Without a GL view the callback is never invoked.
            mGLView.snapshot(callback);
        }
    }

    public DrawingMarker addMarker(View annotationId, PointF position, int imageResource) {
        if (mAnnotationsManager != null) {
            return mAnnotationsManager.addMarker(annotationId, position, imageResource);
        }
        return null;
    }

    public DrawingArea addArea(RectF screenRect) {
        if (mAnnotationsManager != null) {
            return mAnnotationsManager.addRect(screenRect);
        }
        return null;
    }

    @Override
    public void updateScene(ADToolKnob[] knobs, ADCanvasToolData[] measureInfo) {
        if (mGLView != null) {
            // Knobs are redrawn only while the measure view also exists, which is the case only
            // after a 2D setup.
            if (mKnobsManager != null && mMeasureView != null) {
                mKnobsManager.redrawKnobs(knobs);
                mMeasureView.redraw(measureInfo);
            }
            if (mAnnotationsManager != null) {
                mAnnotationsManager.updateAnnotationsPosition();
            }
        }
    }

    @Override
    public void requestRender() {
        // Asks the GL view to draw a frame. The request is dropped before setup or after reset.
        if (mGLView != null) {
            mGLView.requestRender();
        }
    }
}
