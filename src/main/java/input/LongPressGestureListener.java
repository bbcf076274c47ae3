/*
 * Reports a press-and-hold gesture to the engine, driven by an external timeout rather than the
 * detector's own long-press handling. A touch-down is copied and kept. When the owner calls
 * onPendingTimeout, the hold begins from that saved event unless a scroll was already seen, in
 * which case the attempt is dropped. Once holding, moves are forwarded only after a scroll is
 * reported, and lifting or cancelling ends the hold. handleEvent feeds the detector before its own
 * switch, so onScroll has already updated scrolled for the same event.
 */
package input;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.evrinex.autocad.engine.generated.Event;
import com.evrinex.autocad.engine.generated.GestureFlags;
import com.evrinex.autocad.engine.generated.GestureIds;

import app.delegate.EngineBridge;

import converters.JsonConverterFactories;

import app.wrapper.TypedHolder;

public final class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener implements MotionEventHandler, PendingTimeoutCallback {
    public final TypedHolder detector;
    public MotionEvent lastEvent;
    public final EngineBridge eventSink;
    public boolean pressing;
    public boolean scrolled;

    public LongPressGestureListener(Context context, EngineBridge eventSink) {
        this.eventSink = eventSink;
        // Long press is switched off on the held detector right after this, so only
        // onPendingTimeout can start a hold.
        this.detector = new TypedHolder(context, this);
        ((GestureDetector) this.detector.value).setIsLongpressEnabled(false);
    }

    @Override
    public boolean handleEvent(MotionEvent event) {
        ((GestureDetector) detector.value).onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Kept as a copy because the hold's begin event is built from it later, when the
                // timeout fires.
                lastEvent = MotionEvent.obtain(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // pressing is true only after a begin was posted, so an end is never sent without
                // a matching begin.
                if (pressing) {
                    Event endEvent = EngineBridge.buildGestureEvent(eventSink, GestureIds.PressAndHold, JsonConverterFactories.toFlagSet(GestureFlags.GestureEnd),
                        event);

                    EngineBridge.postInputEvent(endEvent);
                }

                pressing = false;
                scrolled = false;

                lastEvent = null;
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves count only after onScroll has fired, which GestureDetector does once
                // movement passes its touch slop.
                if (scrolled && pressing) {
                    Event moveEvent = EngineBridge.buildGestureEvent(eventSink, GestureIds.PressAndHold, JsonConverterFactories.toFlagSet(GestureFlags.None),
                        event);

                    EngineBridge.postInputEvent(moveEvent);
                }
                break;
        }
        return true;
    }

    @Override
    public void onPendingTimeout() {
        // In case a scroll was already detected we can cancel that gesture.
        if (scrolled) {
            pressing = false;
            scrolled = false;

            lastEvent = null;
        } else if (lastEvent != null) {
            pressing = true;

            Event event = EngineBridge.buildGestureEvent(eventSink, GestureIds.PressAndHold, JsonConverterFactories.toFlagSet(GestureFlags.GestureBegin),
                lastEvent);

            EngineBridge.postInputEvent(event);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        scrolled = true;

        return true;
    }
}
