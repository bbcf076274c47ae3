package com.lanvavex.core.Preferences;

import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.NativeReferencer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Exposes one document's snapping and grid settings; native state is created by jniInit in the
 * constructor and released by jniDestroy in destroy().
 */
public class ADSnappingController extends NativeReferencer {

    public enum SnapType {
        Endpoint,
        Intersection,
        Midpoint,
        Quadrant,
        Center,
        Perpendicular,
        Extension;
    }

    public static interface GridEventListener {
        public void onGridStateChanged(boolean shouldDisplayGrid);
    }

    /**
     * Listeners are held weakly, so registering one does not keep it alive; nothing here removes
     * cleared entries, and they are skipped when notifying.
     */
    public ArrayList<WeakReference<GridEventListener>> mDispatcher;

    public ADSnappingController(ADDocumentContext documentContext) {
        mDispatcher = new ArrayList<>();
        jniInit(documentContext);
    }

    private native void jniInit(ADDocumentContext documentContext);

    private native void jniDestroy();
    @Override
    public void destroy() {
        jniDestroy();
    }

    /**
     * Set Whether ortho/polar snapping is enabled
     *
     * @param isOrthoOnState true to enable Ortho/Polar snapping
     */
    public void enableOrthoPolarSnapping(boolean isOrthoOnState) {
        jniSetOrthoSnappingState(isOrthoOnState);
    }

    private native void jniSetOrthoSnappingState(boolean isOrthoOnState);

    /**
     * Set Whether Snap Tracking is enabled
     *
     * @param isSnapTrackingOnState true to enable SnapTracking
     */
    public void enableSnapTracking(boolean isSnapTrackingOnState) {
        jniSetSnapTrackingState(isSnapTrackingOnState);
    }

    private native void jniSetSnapTrackingState(boolean isSnapTrackingOnState);

    /**
     * Set Whether certain snap type is enabled
     *
     * @param snapType The given snap type
     * @param snapOnState true for enabling selected snap type
     */
    public void enableSnapType(SnapType snapType, boolean snapOnState) {
        // snapType must not be null, since switching on a null enum throws NullPointerException;
        // each type maps to its own native setter.
        switch (snapType) {
            case Endpoint:      jniEnableEndpointSnapping(snapOnState); break;
            case Intersection:  jniEnableIntersectionSnapping(snapOnState); break;
            case Midpoint:      jniEnableMidpointSnapping(snapOnState); break;
            case Quadrant:      jniEnableQuadrantSnapping(snapOnState); break;
            case Center:        jniEnableCenterSnapping(snapOnState); break;
            case Perpendicular: jniEnablePerpendicularSnapping(snapOnState); break;
            case Extension:     jniEnableExtensionSnapping(snapOnState); break;
            default: break;
        }
    }

    private native void jniEnableEndpointSnapping(boolean isEndpointSnapOnState);
    private native void jniEnableIntersectionSnapping(boolean isIntersectionSnapOnState);
    private native void jniEnableMidpointSnapping(boolean isMidpointSnapOnState);
    private native void jniEnableQuadrantSnapping(boolean isQuadrantSnapOnState);
    private native void jniEnableCenterSnapping(boolean isCenterSnapOnState);
    private native void jniEnablePerpendicularSnapping(boolean isPerpendicularSnapOnState);
    private native void jniEnableExtensionSnapping(boolean isExtensionSnapOnState);



    /**
     * Set Whether snapping is enabled
     *
     * @param isSnapOnState true to enable snapping
     */
    public void enableSnapping(boolean isSnapOnState) {
        jniSetSnappingState(isSnapOnState);
    }

    private native void jniSetSnappingState(boolean isSnapOnState);

    /**
     * Is drawing grid available
     *
     * @return true if the current drawing holds grid
     */
    public boolean isGridAvailable() {
        return jniIsGridAvailable();
    }

    private native boolean jniIsGridAvailable();

    /**
     * Is drawing grid displayed
     *
     * @return true if the current grid is displayed on screen
     */
    public boolean isGridDisplayed() {
        // Reflects the display flag set through setDisplayGrid, read back from the native side.
        return jniShouldDisplayGrid();
    }

    private native boolean jniShouldDisplayGrid();


    /**
     * Returns true if drawing grid is enabled for snap
     *
     * @return true if grid snap is enabled and false otherwise
     */
    public boolean isGridSnapEnabled() {
        return jniGridSnapEnabled();
    }

    private native boolean jniGridSnapEnabled();



    /**
     * Returns true if ortho/polar snapping is enabled
     *
     * @return true if ortho/polar snapping is enabled
     */
    public boolean isOrthoSnappingOn() {
        return jniIsOrthoSnappingOn();
    }

    private native boolean jniIsOrthoSnappingOn();


      /**
     * Returns true if SnapTracking is enabled
     *
     * @return true if SnapTracking is enabled
     */
    public boolean isSnapTrackingOn() {
        return jniIsSnapTrackingOn();
    }

    private native boolean jniIsSnapTrackingOn();

    /**
     * Returns true if certain snap type is enabled
     *
     * @param snapType The given snap type
     * @return true if certain snap type is enabled
     */
    public boolean isSnapTypeEnabled(SnapType snapType) {
        // The default branch is reached only by a constant that has no case here, and reports it
        // as disabled.
        switch (snapType) {
            case Endpoint:      return jniIsEndpointSnappingOn();
            case Intersection:  return jniIsIntersectionSnappingOn();
            case Midpoint:      return jniIsMidpointSnappingOn();
            case Quadrant:      return jniIsQuadrantSnappingOn();
            case Center:        return jniIsCenterSnappingOn();
            case Perpendicular: return jniIsPerpendicularSnappingOn();
            case Extension:     return jniIsExtensionSnappingOn();
            default:            return false;
        }
    }

    /**
     * Returns true if snapping is enabled
     *
     * @return true if snapping is enabled
     */
    public boolean isSnappingOn() {
        return jniIsSnappingOn();
    }

    private native boolean jniIsEndpointSnappingOn();
    private native boolean jniIsIntersectionSnappingOn();
    private native boolean jniIsMidpointSnappingOn();
    private native boolean jniIsQuadrantSnappingOn();
    private native boolean jniIsCenterSnappingOn();
    private native boolean jniIsPerpendicularSnappingOn();
    private native boolean jniIsExtensionSnappingOn();

    private native boolean jniIsSnappingOn();

    /**
     * Returns the drawing grid major lines interval
     *
     * @return the drawing grid major lines interval
     */
    public int majorLinesInterval() {
        return jniMajorLinesInterval();
    }

    private native int jniMajorLinesInterval();


    /**
     * Set whether drawing grid should displayed or not
     *
     * @param isGridDisplayedState true for displaying drawing grid and hiding otherwise
     */
    public void setDisplayGrid(boolean isGridDisplayedState) {
        // Native state is updated before listeners run, so a listener that queries
        // isGridDisplayed() sees the new value.
        jniSetDisplayGrid(isGridDisplayedState);
        // Listeners are called in registration order on the caller's thread, on every call, even
        // when the value does not change.
        for (WeakReference<GridEventListener> ref : mDispatcher) {
            // Null entries and listeners that have already been collected are skipped.
            if ((ref != null) && (ref.get() != null))
                ref.get().onGridStateChanged(isGridDisplayedState);
        }
    }

    private native void jniSetDisplayGrid(boolean isGridDisplayedState);

    public void setGridEventListener(GridEventListener gridEventListener) {
        // Duplicates are not checked, so a listener added twice is notified twice; the caller must
        // keep its own strong reference, or the listener can stop receiving events without notice.
        mDispatcher.add(new WeakReference<>(gridEventListener));
    }

    /**
     * Set drawing grid enabled for snapping or not
     *
     * @param isEnabled true to enable grid snapping, false otherwise
     */
    public void setGridSnapEnabled(boolean isEnabled) {
        // Unlike setDisplayGrid, this does not notify grid listeners.
        jniSetGridSnapEnabled(isEnabled);
    }

    private native void jniSetGridSnapEnabled(boolean isEnabled);

    /**
     * Set new major lines interval to drawing grid
     *
     * @param majorLinesInterval The new major lines interval
     */
    public void setMajorLinesInterval(int majorLinesInterval) {
        // Passed to the native side as is, with no range check here.
        jniSetMajorLinesInterval(majorLinesInterval);
    }

    private native void jniSetMajorLinesInterval(int majorLinesInterval);
}
