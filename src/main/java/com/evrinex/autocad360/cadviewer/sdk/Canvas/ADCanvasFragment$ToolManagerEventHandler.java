/*
 * Bridges tool manager events to the app listener. Tool changes, measure updates, core messages
 * and long-action start and finish are posted to the UI thread, while image compression results
 * are passed on directly; accurate-editing aborts, tool data, text editor requests and hints are
 * received and not passed on. The fragment's _isAsyncToolRunning flag pairs the long-action
 * events.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADMeasureToolEventData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolManager;

class ADCanvasFragment$ToolManagerEventHandler implements ADToolManager.ToolManagerEventListener {
    final ADCanvasFragment fragment;

    ADCanvasFragment$ToolManagerEventHandler(ADCanvasFragment fragment) {
        this.fragment = fragment;
    }

    public void handleToolChanged() {
        this.fragment.postToMainThread(new Runnable() {
            public void run() {
                // The tool type is read when the task runs, not when the event fired, and the task
                // does nothing if the tool manager has been released in the meantime.
                if ((fragment._canvasListener != null) && (fragment._toolManager != null)) {
                    ADToolConstants.ADToolTypes currentToolType = fragment._toolManager.getCurrentToolType();
                    fragment._canvasListener.onToolChanged(currentToolType);
                }
            }
        });
    }

    public void accurateEditingAborted() {
    }

    public void toolDataUpdated(ADToolData toolData) {
    }

    public void showTextEditorWithValue(String value, boolean editable) {
    }

    public void measureToolUpdated(final ADMeasureToolEventData eventData) {
        this.fragment.postToMainThread(new Runnable() {
            public void run() {
                if (fragment._canvasListener != null) {
                    fragment._canvasListener.onMeasureToolUpdated(eventData);
                }
            }
        });
    }

    public void toolHintUpdated(String tempHint) {
    }

    public void handleToolLongActionStarted() {
        // The flag is set on the calling thread before posting, so a second start before a finish
        // is dropped and the app sees at most one start per running action.
        if (!this.fragment._isAsyncToolRunning) {
            this.fragment._isAsyncToolRunning = true;

            fragment.postToMainThread(new Runnable() {
                        public void run() {
                            if (fragment._canvasListener != null) {
                                fragment._canvasListener.toolLongActionStarted();
                            }
                        }
                    });
        }
    }

    public void handleToolLongActionFinished() {
        // A finish without a matching start is ignored.
        if (this.fragment._isAsyncToolRunning) {
            this.fragment._isAsyncToolRunning = false;
            fragment.postToMainThread(new Runnable() {
                public void run() {
                    if (fragment._canvasListener != null) {
                        fragment._canvasListener.toolLongActionFinished();
                    }
                }
            });
        }
    }

    public void handleShowMessage(final String message) {
        fragment.postToMainThread(new Runnable() {
            public void run() {
                if (fragment._canvasListener != null) {
                    fragment._canvasListener.onCoreMessageSent(message);
                }
            }
        });
    }

    public void imageCompressionDone(String imagePath) {
        // Not posted: the listener runs on the thread that reported the compression.
        if (fragment._canvasListener != null) {
            fragment._canvasListener.imageCompressionDone(imagePath);
        }
    }
}
