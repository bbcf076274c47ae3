/*
 * Forwards core events to a canvas listener through PauseHandler, so they are processed only while
 * an activity is resumed. The one message type carries a Pair of a document state change and a
 * string, which go to couldNotLoadDrawing.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas;

import android.app.Activity;
import android.os.Message;
import android.util.Pair;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentLoader;

public class CoreEventsHandler extends PauseHandler {
    final static int MSG_COULD_NOT_LOAD = 1;

    private ADCanvasFragment$ADCanvasEventListener mListener;

    public void setListener(ADCanvasFragment$ADCanvasEventListener listener) {
        mListener = listener;
    }

    @Override
    protected void processMessage(Activity activity, Message message) {
        switch (message.what) {
        case MSG_COULD_NOT_LOAD:
            // With no listener set, the message is consumed and dropped.
            if (mListener != null) {
                @SuppressWarnings("unchecked")
                Pair<ADDocumentLoader.ADDocumentStateChange, String> errorData = (Pair<ADDocumentLoader.ADDocumentStateChange, String>) message.obj;
                mListener.couldNotLoadDrawing(errorData.first, errorData.second);
            }
            break;
        }
    }
}
