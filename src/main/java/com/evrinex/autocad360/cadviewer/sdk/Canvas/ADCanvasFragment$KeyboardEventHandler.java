/*
 * Passes the accurate-editing keyboard's show and hide events from the tool preview view straight
 * to the app listener, on the calling thread, and drops them when no listener is set.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas;

import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.ADToolPreviewView;

class ADCanvasFragment$KeyboardEventHandler implements ADToolPreviewView.KeyboardEventListener {
    final ADCanvasFragment fragment;

    ADCanvasFragment$KeyboardEventHandler(ADCanvasFragment fragment) {
        this.fragment = fragment;
    }

    public void onShowAccurateEditingKeyboard() {
        if (fragment._canvasListener != null) {
            fragment._canvasListener.onShowKeyboard();
        }
    }

    public void onHideAccurateEditingKeyboard() {
        if (fragment._canvasListener != null) {
            fragment._canvasListener.onHideKeyboard();
        }
    }
}
