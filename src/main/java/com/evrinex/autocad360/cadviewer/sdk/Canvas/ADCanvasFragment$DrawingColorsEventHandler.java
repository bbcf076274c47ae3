/*
 * Relays drawing-color changes from the colors handler to the app listener on the UI thread,
 * passing the color value unchanged; nothing is delivered without a listener or while the fragment
 * has no activity.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas;

import com.evrinex.autocad360.cadviewer.sdk.Colors.ADDrawingColorsHandler;

class ADCanvasFragment$DrawingColorsEventHandler implements ADDrawingColorsHandler.DrawingColorsEventListener {
    final ADCanvasFragment fragment;

    ADCanvasFragment$DrawingColorsEventHandler(ADCanvasFragment fragment) {
        this.fragment = fragment;
    }

    public void onDrawingColorChanged(final int color) {
        this.fragment.postToMainThread(new Runnable() {
            public void run() {
                if (fragment._canvasListener != null) {
                    fragment._canvasListener.drawingColorChanged(color);
                } else {
                    String tag = ADCanvasFragment.TAG;
                }
            }
        });
    }
}
