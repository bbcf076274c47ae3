/*
 * Forwards selection events from the drawing selector to the app listener, each posted to the UI
 * thread and dropped when no listener is set at run time.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADDrawingSelector;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADSelectionPermissions;

class ADCanvasFragment$DrawingSelectorEventHandler implements ADDrawingSelector.DrawingSelectorEventListener {
    final ADCanvasFragment fragment;

    ADCanvasFragment$DrawingSelectorEventHandler(ADCanvasFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only reaching the maximum selection is reported this way; the limit is the one the selector
     * reports.
     */
    public void onReachedMaxSelection(final int maxSelection) {
        this.fragment.postToMainThread(new Runnable() {
            public void run() {
                if (fragment._canvasListener != null) {
                    fragment._canvasListener.canvasSelectionDidReachMaxLimit(maxSelection);
                }
            }
        });
    }

    /**
     * The permissions object is handed over as received; the listener is read when the task runs,
     * so a listener set or cleared after the event still counts.
     */
    public void onSelectionChanged(final ADSelectionPermissions permissions) {
        this.fragment.postToMainThread(new Runnable() {
            public void run() {
                if (fragment._canvasListener != null) {
                    fragment._canvasListener.onCanvasSelectionChanged(permissions);
                }
            }
        });
    }
}
