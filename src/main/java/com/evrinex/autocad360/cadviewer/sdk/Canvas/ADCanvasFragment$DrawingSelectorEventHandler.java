package com.evrinex.autocad360.cadviewer.sdk.Canvas;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADDrawingSelector$DrawingSelectorEventListener;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADSelectionPermissions;

class ADCanvasFragment$DrawingSelectorEventHandler implements ADDrawingSelector$DrawingSelectorEventListener {
    final ADCanvasFragment fragment;

    ADCanvasFragment$DrawingSelectorEventHandler(ADCanvasFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only reaching the maximum selection is reported; ordinary selection changes send nothing.
     * The limit is read when the posted task runs, not when the event fires.
     */
    public void onSelectionChanged() {
        if (this.fragment._drawingSelector.isMaxSelectionReached()) {
            this.fragment.postToMainThread(new Runnable() {
                public void run() {
                    if (fragment._canvasListener != null) {
                        fragment._canvasListener.canvasSelectionDidReachMaxLimit(fragment._drawingSelector.getMaxSelectionLimit());
                    }
                }
            });
        }
    }

    /**
     * Permissions are captured now and delivered on the UI thread.
     */
    public void onSelectionPermissionsChanged(final ADSelectionPermissions permissions) {
        this.fragment.postToMainThread(new Runnable() {
            public void run() {
                if (fragment._canvasListener != null) {
                    fragment._canvasListener.onCanvasSelectionChanged(permissions);
                }
            }
        });
    }
}
