/*
 * Turns finger input into single- and two-finger drag gestures for the engine, with a pinch scale
 * and a focus point attached to each event. Every event is fed to a ScaleGestureDetector and a
 * GestureDetector, whose callbacks update scaleFactor, activePointerId and scrolled. handleEvent
 * then records begin, update and end events against a stack of open gestures. Those events wait in
 * pendingEvents until a scroll is detected, and after that each is posted at once. If the owner's
 * timeout arrives before any scroll, the rest of the touch is swallowed and all state is reset
 * when it finishes.
 */
package input;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.evrinex.autocad.engine.generated.Event;
import com.evrinex.autocad.engine.generated.GestureFlags;
import com.evrinex.autocad.engine.generated.GestureIds;

import app.delegate.EngineBridge;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Stack;

import converters.JsonConverterFactories;

import app.wrapper.TypedHolder;

public final class MultiTouchGestureListener extends GestureDetector.SimpleOnGestureListener
    implements MotionEventHandler, PendingTimeoutCallback, ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Means no pointer is tracked; updateFocus then falls back to a NaN point.
     */
    private static final int INVALID_POINTER_ID = -1;
    public int activePointerId;

    /**
     * Product of every scale step since the last reset, starting at 1; steps of 1.1 and then 0.9
     * leave 0.99.
     */
    public float scaleFactor;

    /**
     * The top entry is the gesture that moves update; lower entries are gestures still open, ended
     * newest first when the touch finishes.
     */
    public final Stack<GestureIds> gestureStack;
    public PointF focusPoint;
    public final ScaleGestureDetector scaleDetector;
    public final TypedHolder tapDetector;
    /**
     * While true, handleEvent ignores every event until an up or cancel, then resets.
     */
    public boolean pendingFinish;
    /**
     * Events wait here until scrolled turns true, so a touch that never scrolls posts nothing.
     */
    public final ArrayList<Event> pendingEvents;

    public final EngineBridge eventSink;
    public boolean scrolled;

    public MultiTouchGestureListener(Context context, EngineBridge eventSink) {
        this.eventSink = eventSink;
        this.scaleDetector = new ScaleGestureDetector(context, this);
        this.tapDetector = new TypedHolder(context, this);
        this.activePointerId = INVALID_POINTER_ID;
        this.scaleFactor = 1f;
        this.pendingEvents = new ArrayList<>();
        this.gestureStack = new Stack<>();
        this.focusPoint = new PointF(Float.NaN, Float.NaN);
    }

    @Override
    public boolean handleEvent(MotionEvent event) {
        int actionMask = event.getActionMasked();
        boolean finish = actionMask == MotionEvent.ACTION_UP || actionMask == MotionEvent.ACTION_CANCEL;

        if (pendingFinish) {
            if (finish) {
                // Events dropped here are never posted; an up or cancel is the only way out of the
                // pending-finish state.
                pendingEvents.clear();
                gestureStack.clear();

                activePointerId = INVALID_POINTER_ID;
                scrolled = false;
                scaleFactor = 1f;
                pendingFinish = false;
            }

            return true;
        }

        if (!finish) {
            // Focus is refreshed before the detectors run, so events built below use current
            // positions; on up or cancel the previous focus is kept for the end events.
            updateFocus(event);
        }

        // The tap detector fed next can call onScroll, so a scroll found on this very event gets
        // this event flushed along with the buffer below.
        scaleDetector.onTouchEvent(event);
        ((GestureDetector) tapDetector.value).onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                updateFocus(event);

                gestureStack.push(GestureIds.SingleFingerDrag);

                // The begin is only buffered; if a second finger lands before any scroll, it is
                // discarded.
                pendingEvents.add(EngineBridge.createGestureEvent(
                    GestureIds.SingleFingerDrag,
                    JsonConverterFactories.toFlagSet(GestureFlags.GestureBegin),
                    event,
                    focusPoint.x,
                    focusPoint.y,
                    scaleFactor));
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves with no open gesture are ignored.
                if (!gestureStack.isEmpty()) {
                    pendingEvents.add(EngineBridge.createGestureEvent(
                        gestureStack.peek(),
                        JsonConverterFactories.toFlagSet(GestureFlags.None),
                        event,
                        focusPoint.x,
                        focusPoint.y,
                        scaleFactor));
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Every open gesture is ended, newest first. A stack of single- then two-finger
                // drag yields a two-finger end followed by a single-finger end.
                while (!gestureStack.isEmpty()) {
                    pendingEvents.add(EngineBridge.createGestureEvent(
                        gestureStack.pop(),
                        JsonConverterFactories.toFlagSet(GestureFlags.GestureEnd),
                        event,
                        focusPoint.x,
                        focusPoint.y,
                        scaleFactor));
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                int actionIndex = event.getActionIndex();
                Integer removedId = event.getPointerId(actionIndex);

                // When the tracked finger lifts, tracking moves to the other of the first two
                // pointers: lifting index 0 picks index 1, and any other index picks index 0.
                if (Objects.equals(removedId, activePointerId)) {
                    activePointerId = event.getPointerId(actionIndex == 0 ? 1 : 0);
                }

                // The count still includes the lifting finger, so 2 means two fingers are becoming
                // one.
                int pointerCount = event.getPointerCount();

                if (pointerCount == 2) {
                    // With more than one entry, the top is popped and ended as a two-finger drag;
                    // otherwise a single-finger drag begins for the remaining finger.
                    if (gestureStack.size() > 1) {
                        gestureStack.pop();

                        pendingEvents.add(EngineBridge.createGestureEvent(
                            GestureIds.TwoFingerDrag,
                            JsonConverterFactories.toFlagSet(GestureFlags.GestureEnd),
                            event,
                            focusPoint.x,
                            focusPoint.y,
                            scaleFactor));
                    } else {
                        gestureStack.push(GestureIds.SingleFingerDrag);

                        pendingEvents.add(EngineBridge.createGestureEvent(
                            GestureIds.SingleFingerDrag,
                            JsonConverterFactories.toFlagSet(GestureFlags.GestureBegin),
                            event,
                            focusPoint.x,
                            focusPoint.y,
                            scaleFactor));
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // The count includes the new finger, so only the change from one finger to two is
                // handled and a third finger is ignored.
                if (event.getPointerCount() != 2) {
                    break;
                }

                // Before any scroll, the buffered single-finger begin is thrown away, so the touch
                // starts again from an empty stack with a two-finger drag.
                if (!scrolled) {
                    gestureStack.clear();
                    pendingEvents.clear();
                }

                // After a scroll the stack holds only the single-finger drag, so its size is 1 and
                // a two-finger drag is pushed on top, giving single then two.
                if (gestureStack.size() > 1) {
                    gestureStack.pop();

                    pendingEvents.add(EngineBridge.createGestureEvent(
                        GestureIds.SingleFingerDrag,
                        JsonConverterFactories.toFlagSet(GestureFlags.GestureEnd),
                        event,
                        focusPoint.x,
                        focusPoint.y,
                        scaleFactor));
                } else {
                    gestureStack.push(GestureIds.TwoFingerDrag);

                    pendingEvents.add(EngineBridge.createGestureEvent(
                        GestureIds.TwoFingerDrag,
                        JsonConverterFactories.toFlagSet(GestureFlags.GestureBegin),
                        event,
                        focusPoint.x,
                        focusPoint.y,
                        scaleFactor));
                }
                break;
        }

        if (scrolled) {
            // Flushing in buffer order keeps each begin ahead of its updates and its end.
            for (Event gestureEvent : pendingEvents) {
                EngineBridge.postInputEvent(gestureEvent);
            }

            pendingEvents.clear();
        }

        if (finish) {
            // Final reset, after the end events were posted or, without a scroll, discarded.
            pendingEvents.clear();
            gestureStack.clear();

            activePointerId = INVALID_POINTER_ID;
            scrolled = false;
            scaleFactor = 1f;
            pendingFinish = false;
        }

        return true;
    }

    @Override
    public void onPendingTimeout() {
        // A gesture that has already scrolled is not timed out.
        if (scrolled) {
            return;
        }
        // Mark it for termination at any next possible event.
        pendingFinish = true;
    }

    public void updateFocus(MotionEvent event) {
        // With two fingers the focus is their midpoint; (100, 200) and (300, 400) give (200, 300).
        if (event.getPointerCount() == 2) {
            float x = (event.getX(0) + event.getX(1)) / 2;
            float y = (event.getY(0) + event.getY(1)) / 2;

            focusPoint = new PointF(x, y);
        } else if (activePointerId != -1) {
            int pointerIndex = event.findPointerIndex(activePointerId);

            float x = event.getX(pointerIndex);
            float y = event.getY(pointerIndex);

            focusPoint = new PointF(x, y);
        } else {
            focusPoint = new PointF(Float.NaN, Float.NaN);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Same assignment as in the ACTION_DOWN case; this one runs first, because the detector is
        // fed before that switch.
        activePointerId = e.getPointerId(0);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        updateFocus(e2);
        scrolled = true;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        scaleFactor *= detector.getScaleFactor();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the scale detector go on calling onScale for this pinch.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
