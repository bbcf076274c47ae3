/*
 * Handles layout switches on the UI thread: the canvas background is refreshed first, using the
 * model or paper color for the new layout, and that happens even with no app listener; then the
 * layout name is passed on.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas;

import com.evrinex.autocad360.cadviewer.sdk.Layouts.ADLayoutsManager;

class ADCanvasFragment$LayoutsManagerEventHandler implements ADLayoutsManager.LayoutsEventListener {
    final ADCanvasFragment fragment;

    ADCanvasFragment$LayoutsManagerEventHandler(ADCanvasFragment fragment) {
        this.fragment = fragment;
    }

    public void onLayoutChanged(final String layoutName) {
        this.fragment.postToMainThread(new Runnable() {
            public void run() {
                fragment.updateBackgroundColor();
                if (fragment._canvasListener != null) {
                    fragment._canvasListener.layoutChanged(layoutName);
                } else {
                    String tag = ADCanvasFragment.TAG;
                }
            }
        });
    }
}
