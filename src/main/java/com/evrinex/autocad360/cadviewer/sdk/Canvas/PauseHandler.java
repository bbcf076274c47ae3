/*
 * Subclasses implement processMessage, which runs only with a non-null activity. resume, pause and
 * handleMessage all lock on the handler itself, so the activity field and the buffer change
 * together.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Handler that buffers messages while paused and dispatches them, in order,
 * once resumed with an activity.
 */
public abstract class PauseHandler extends Handler {
    private final List<Message> messageQueueBuffer = Collections.synchronizedList(new ArrayList<Message>());
    private Activity activity;

    public final void resume(Activity activity) {
        synchronized(this) {
            this.activity = activity;
            while(messageQueueBuffer.size() > 0) {
                Message msg = messageQueueBuffer.get(0);
                // Always taking index 0 keeps the buffered messages in their arrival order.
                messageQueueBuffer.remove(0);
                // The messages are sent back through the queue, so they pass through handleMessage
                // again after any messages already queued.
                sendMessage(msg);
            }
        }
    }

    public final void pause() {
        synchronized(this) {
            // Messages still queued after this point are buffered instead of processed.
            activity = null;
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        synchronized(this) {
            if(activity == null) { // we are paused, adding to the buffer
                // The message is copied because the looper recycles the original once
                // handleMessage returns.
                Message msgCopy = new Message();
                msgCopy.copyFrom(msg);
                messageQueueBuffer.add(msgCopy);
            } else { // not paused
                processMessage(activity, msg);
            }
        }
    }

    protected abstract void processMessage(Activity activity, Message msg);
}
