/*
 * Hosts the drawing canvas as a FrameLayout. setupGLView builds either a 3D or a 2D GL view
 * depending on the view mode and registers itself as that controller's scene listener. In 2D it
 * also stacks a measure overlay, annotation and knob managers and a gesture handler over the GL
 * view. The controllers then call updateScene and requestRender here, and these forward to the GL
 * view and the overlays; resume, pause and snapshot forward to the GL view too. Until setupGLView
 * runs, and after reset, mGLView is null and these forwarding methods do nothing.
 */
package com.lanvavex.core.OpenGLCanvas;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.lanvavex.core.Editing.Tools.ADCanvasToolData;
import com.lanvavex.core.Editing.Tools.ADToolData;
import com.lanvavex.core.Editing.Tools.ADToolKnob;
import com.lanvavex.core.OpenGLCanvas.Knobs.EditKnob;
import com.lanvavex.core.Preferences.ADDrawingSettings;
import com.lanvavex.core.R;
import com.lanvavex.core.Services.AnalyticsService;

import java.util.HashMap;

public class CanvasView extends FrameLayout implements CanvasController.OnUpdateSceneListener,
        CanvasController3D.OnRequestRenderListener {
    public static final String TAG = CanvasView.class.getSimpleName();

    /**
     * Only mGLView is set by both branches of setupGLView; the annotation, measure and gesture
     * fields below stay null when the 3D branch runs.
     */
    public CadView mGLView;
    public InputKnobsManager mKnobsManager;
    public AnnotationsManager mAnnotationsManager;
    public MeasureView mMeasureView;
    public CadCanvas mCadCanvas;
    public Canvas2DGestureHandler mGestureHandler;

    public CanvasView(Context context) {super(context);}

    public void setupGLView(CadCanvas cadCanvas, final SurfaceReadyCallback surfaceReadyCallback) {
        Context context = getContext();

        mCadCanvas = cadCanvas;

        // In 3D the touch listener is a new Canvas3DGestureHandler that is not kept in a field, so
        // enableQuickStylusFeatures has nothing to act on and addArea and addMarker return null.
        if (mCadCanvas.viewModeManager().isRenderingIn3D()) {

            mGLView = new CadView3D(context, mCadCanvas.canvasController3D());
            mGLView.setOnCanvasReadyCallback(surfaceReadyCallback);

            mCadCanvas.canvasController3D().setOnUpdateSceneListener(this);

            addView(mGLView);

            setOnTouchListener(new Canvas3DGestureHandler(context, mCadCanvas.canvasController3D()));

        } else {

            mGLView = new CadView2D(context, mCadCanvas.canvasController());
            mGLView.setOnCanvasReadyCallback(surfaceReadyCallback);

            mCadCanvas.canvasController().setOnUpdateSceneListener(this);

            addView(mGLView);

            // The blocks provider gets a handle to the 2D GL view; the 3D branch does not pass
            // one.
            mCadCanvas.blocksProvider().setGlview(mGLView);

            // FrameLayout draws children in the order they were added, so the measure view is
            // drawn above the GL surface.
            mMeasureView = new MeasureView(context);
            addView(mMeasureView);

            mAnnotationsManager = new AnnotationsManager(this, mCadCanvas.viewPort());

            mKnobsManager = new InputKnobsManager(this, mCadCanvas);

            mGestureHandler = new Canvas2DGestureHandler(getContext(), mCadCanvas.gestureHandler(), mCadCanvas.blocksProvider(), mCadCanvas.toolManager(), mCadCanvas.locationManager(), mCadCanvas.drawingSelectionManager(), this);

            // One handler receives touch, hover and generic motion events, so stylus hover and
            // pointer events reach the same gesture state as touches.
            setOnTouchListener(mGestureHandler);

            setOnHoverListener(mGestureHandler);
            setOnGenericMotionListener(mGestureHandler);
        }
    }

    public void enableQuickStylusFeatures(boolean enable)
    {
        if(mGestureHandler != null) {
            mGestureHandler.enableQuickStylusFeatures(enable);
        }
    }

    /**
     * Returns null when there is no annotations manager, which is the case before setup, in 3D
     * mode and after reset.
     */
    public DrawingArea addArea(RectF areaRect) {
        if (mAnnotationsManager != null) {
            return mAnnotationsManager.addRect(areaRect);
        }
        return null;
    }

    public DrawingMarker addMarker(View marker, PointF position, int anchor) {
        if (mAnnotationsManager != null) {
            return mAnnotationsManager.addMarker(marker, position, anchor);
        }
        return null;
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
    /**
     * Pauses the GL view before dropping its reference, clears the three listeners that
     * setupGLView installs and removes every child view.
     */
    public void reset() {
        if (mGLView != null) {
            mGLView.onPause();
            mGLView = null;
        }
        mMeasureView = null;
        mAnnotationsManager = null;
        mGestureHandler = null;
        setOnTouchListener(null);
        setOnHoverListener(null);
        setOnGenericMotionListener(null);
        removeAllViews();
    }
    /**
     * Defines the interface for surface ready callback
     */
    public interface SurfaceReadyCallback {
        public void onSurfaceReady();
    }

    public void snapshot(CanvasFragment.SnapshotReadyCallback callback) {
        if (mGLView != null) {
            mGLView.snapshot(callback);
        }
    }

    /**
     * Knobs and measures are redrawn only when both 2D overlays exist, and annotations are then
     * moved to follow the current viewport. In 3D the null checks fail, so nothing is drawn here.
     */
    @Override
    public void updateScene(ADToolKnob[] knobs, ADCanvasToolData[] measures) {
        if (mGLView != null) {
            if (mKnobsManager != null && mMeasureView != null) {
                mKnobsManager.redrawKnobs(knobs);
                mMeasureView.redraw(measures);
            }
            if (mAnnotationsManager != null) {
                mAnnotationsManager.updateAnnotationsPosition();
            }
        }
    }


    @Override
    public void requestRender() {
        if (mGLView != null) {
            mGLView.requestRender();
        }
    }

    /**
     * Converts a distance in metres to the drawing's unit; for example, 2.5 with centimetres
     * becomes "250.0" via String.valueOf. If the active knob is already in edit mode, only its
     * text field changes. Otherwise the tool manager runs a start, performed, complete editing
     * sequence, passing the same value in both ADToolData objects.
     */
    public void setExternalMeasureData(float measurementDistance) {

        EditKnob knob = this.mKnobsManager.getActiveKnob();
        String fMeasurementDistance = String.valueOf(getConvertedValue(mCadCanvas.drawingSettings().currentUnitType(), measurementDistance));

        boolean knobNotNull = knob != null;

        if (knobNotNull) {
            Drawable leicaIcon = ContextCompat.getDrawable(getContext(), R.drawable.leica_icon);

            if (this.mKnobsManager.inEdit()) {
                knob.getMainEditText().setText(fMeasurementDistance);

            } else {
                mCadCanvas.toolManager().startToolDataEditing();
                mCadCanvas.toolManager().toolDataEditingPerformed(new ADToolData(knob.getKnobData().toolDataType, fMeasurementDistance, ""));
                mCadCanvas.toolManager().completeToolDataEditing(new ADToolData(knob.getKnobData().toolDataType, fMeasurementDistance, ""));
            }

            // In both branches the knob's edit field gets the icon drawable on its left edge.
            knob.getMainEditText().setCompoundDrawablesWithIntrinsicBounds(leicaIcon,null,null,null);

            HashMap<String, Object> eventDetails = new HashMap<>();
            eventDetails.put("Field Type", "Units Box");
            // Each outcome event is tracked twice, once with each value of the boolean flag.
            AnalyticsService.track("Leica Disto Measurement Update Success", eventDetails, true);
            AnalyticsService.track("Leica Disto Measurement Update Success", eventDetails, false);

        } else {
            // Without an active knob nothing on the canvas changes; only the failure event is
            // tracked.
            AnalyticsService.track("Leica Disto Measurement Update Fail", null, true);
            AnalyticsService.track("Leica Disto Measurement Update Fail", null, false);
        }
    }

    /**
     * Converts a length in metres into the drawing's unit; sourceUnitType is the unit converted
     * to. Example: 2.5 becomes 2500.0 in millimetres, about 98.43 in either inch type and about
     * 8.2021 in either feet type. Metres and every unlisted type return the value unchanged.
     */
    public double getConvertedValue(ADDrawingSettings.ADUnitType sourceUnitType, float value) {

        // The float is widened to double, so the scaling below runs in double precision.
        double result = value;
        // Kilometres scale down, so 2.5 becomes 0.0025. A null unit type makes this switch throw
        // NullPointerException.
        switch (sourceUnitType) {

            case ADUnitTypeMillimeters:
                result *= 1000.0;
                break;
            case ADUnitTypeCentimeters:
                result *= 100.0;
                break;
            case ADUnitTypeKilometers:
                result *= 0.001;
                break;
            case ADUnitTypeArchInches:
            case ADUnitTypeEngInches:
                result *= 39.3701;
                break;
            case ADUnitTypeArchFeet:
            case ADUnitTypeEngFeet:
                result *= 3.28084;
                break;
            default:
                break;
        }
        return result;
    }

}
