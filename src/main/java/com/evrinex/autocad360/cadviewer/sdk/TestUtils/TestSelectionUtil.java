/*
 * Drives a tap selection in tests and blocks until the drawing selector reports a change. The
 * constructor builds a tool manager, a gesture handler over it and a selector that reports to this
 * object; selectionByTap activates the select tool, taps, then waits on a latch that
 * onSelectionChanged releases.
 */
package com.evrinex.autocad360.cadviewer.sdk.TestUtils;

import android.graphics.Point;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADDrawingSelector;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADSelectionPermissions;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolManager;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolsGesturesHandler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TestSelectionUtil implements ADDrawingSelector.DrawingSelectorEventListener {
    private ADToolManager _toolManager;
    private ADDrawingSelector _drawingSelector;
    private ADToolsGesturesHandler _toolGestureHandler;
    /**
     * Volatile so that a callback running on another thread sees the latch most recently installed
     * by selectionByTap.
     */
    private volatile CountDownLatch _signal;

    public TestSelectionUtil(ADDocumentContext context) {
        this._toolManager = new ADToolManager(context);
        this._toolGestureHandler = new ADToolsGesturesHandler(this._toolManager);
        this._drawingSelector = new ADDrawingSelector(context);
        this._drawingSelector.setSelectorListener(this);
        // The latch count is 1, so only the first selection change releases it. Each
        // selectionByTap replaces the latch before tapping, so every call waits for its own
        // selection change.
        this._signal = new CountDownLatch(1);
    }

    public void selectionByTap(Point location) throws InterruptedException {
        this._toolManager.activateTool(ADToolConstants.ADToolTypes.ADToolTypeSelect);
        this._signal = new CountDownLatch(1);
        this._toolGestureHandler.handleTap(location.x, location.y);
        // Waits at most five seconds; on timeout it returns normally, just as after a selection
        // change.
        this._signal.await(5, TimeUnit.SECONDS);
    }

    @Override
    public void onSelectionPermissionsChanged(ADSelectionPermissions permissions) {

    }

    @Override
    public void onSelectionChanged() {
        this._signal.countDown();
    }
}
