/*
 * Callbacks through which the canvas fragment and its event handlers report to the app on loading,
 * the action stack, selection, colors, layouts, tools, location, gestures and the editing
 * keyboard. Many are posted to the UI thread, but the location, keyboard, image-compression,
 * drag-finished and touching-coordinate callbacks are called directly on the thread that raised
 * them.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas;

import android.graphics.PointF;

import com.evrinex.autocad360.cadviewer.sdk.Canvas.Coordinates.ADCanvasCoordinatesData;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentLoader;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADSelectionPermissions;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADMeasureToolEventData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.lanvavex.core.Location.ADLocationData;

public interface ADCanvasFragment$ADCanvasEventListener {
    public void itemLoadedSuccesfuly();

    /**
     * Raised for the editor-close, not-found-online and loading-failed loader states, and also
     * when the loader cannot be created.
     */
    public void couldNotLoadDrawing();

    /** The loader's reason and message reach the app as a drawing that could not be loaded. */
    public default void couldNotLoadDrawing(ADDocumentLoader.ADDocumentStateChange reason, String message) {
        couldNotLoadDrawing();
    }

    public void actionsStackChanged();

    public void canvasSelectionDidReachMaxLimit(int limit);

    public void onCanvasSelectionChanged(ADSelectionPermissions permissions);

    public void drawingColorChanged(int colorValue);

    public void onLoadingProgressChanged(double progress);

    public void layoutChanged(String layoutName);

    public void onDocumentConflictDetected();

    public void onToolChanged(ADToolConstants.ADToolTypes type);

    public void imageCompressionDone(String path);
    
    public void onCoreMessageSent(String message);

    public void onMeasureToolUpdated(ADMeasureToolEventData event);

    public void onCloseDocument();

    public void locationUpdated(ADLocationData locationData);

    public void markerLocationUpdate(PointF p);

    public void geoLocationSelected(PointF p);

    public void locationError(String errorMesage);

    /**
     * Coordinates are the screen values from the tap, unconverted; userIsTouchingCoordinate
     * instead receives world coordinates from the document window.
     */
    public void userTappedAtPoint(float x, float y);

    public void userIsTouchingCoordinate(ADCanvasCoordinatesData coordinatesData);

    public void toolDragFinished();

    /**
     * Started and finished alternate, because the tool handler drops repeats while a long action
     * is already flagged.
     */
    public void toolLongActionStarted();

    public void toolLongActionFinished();

    public void onShowKeyboard();

    public void onHideKeyboard();
}
