/*
 * Relays action-stack changes from the actions manager to the app listener on the UI thread; the
 * event is dropped when no listener is set or the fragment has no activity, since postToMainThread
 * then runs nothing.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas;

import com.evrinex.autocad360.cadviewer.sdk.Editing.ADActionsManager;

class ADCanvasFragment$ActionsManagerEventHandler implements ADActionsManager.ActionsManagerEventListener {
    final ADCanvasFragment fragment;

    ADCanvasFragment$ActionsManagerEventHandler(ADCanvasFragment fragment) {
        this.fragment = fragment;
    }

    public void onActionsStackChanged() {
        this.fragment.postToMainThread(new Runnable() {
            public void run() {
                if (fragment._canvasListener != null) {
                    fragment._canvasListener.actionsStackChanged();
                } else {
                    String tag = ADCanvasFragment.TAG;
                }
            }
        });
    }
}
